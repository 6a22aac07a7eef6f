/*
 * Request for setDisableAdvertisingIdentifiers carrying a single isDisable flag, with no
 * validation.
 */
package com.appsflyer.pluginbridge.model

data class SetDisableAdvertisingIdentifiersRequest(val isDisable: Boolean) : RpcRequest() {
    override val methodName: String = "setDisableAdvertisingIdentifiers"
}
