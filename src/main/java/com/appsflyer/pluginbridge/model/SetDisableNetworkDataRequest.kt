/*
 * Request for setDisableNetworkData carrying a single isDisable flag, with no validation.
 */
package com.appsflyer.pluginbridge.model

data class SetDisableNetworkDataRequest(val isDisable: Boolean) : RpcRequest() {
    override val methodName: String = "setDisableNetworkData"
}
