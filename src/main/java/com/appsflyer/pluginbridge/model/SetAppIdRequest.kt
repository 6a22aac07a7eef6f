/*
 * Builds the setAppId request, rejecting an empty appId with IllegalArgumentException.
 */
package com.appsflyer.pluginbridge.model

data class SetAppIdRequest(
    val appId: String
) : RpcRequest() {
    override val methodName: String = "setAppId"
    
    init {
        require(appId.isNotEmpty()) { "appId cannot be empty" }
    }
}
