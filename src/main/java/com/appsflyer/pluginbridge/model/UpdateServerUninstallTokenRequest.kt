/*
 * Request carrying one token; an empty token fails construction with IllegalArgumentException
 * before methodName is set.
 */
package com.appsflyer.pluginbridge.model

data class UpdateServerUninstallTokenRequest(
    val token: String
) : RpcRequest() {
    init {
        require(token.isNotEmpty()) { "token cannot be empty" }
    }
    
    override val methodName: String = "updateServerUninstallToken"
}
