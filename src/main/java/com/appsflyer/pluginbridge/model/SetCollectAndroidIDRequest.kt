/*
 * Request for setCollectAndroidID carrying a single isCollect flag, with no validation.
 */
package com.appsflyer.pluginbridge.model

data class SetCollectAndroidIDRequest(val isCollect: Boolean) : RpcRequest() {
    override val methodName: String = "setCollectAndroidID"
}
