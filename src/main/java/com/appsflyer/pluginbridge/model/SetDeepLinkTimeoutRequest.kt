/*
 * Request for setDeepLinkTimeout; a zero or negative timeout throws IllegalArgumentException on
 * construction.
 */
package com.appsflyer.pluginbridge.model

data class SetDeepLinkTimeoutRequest(val timeout: Long) : RpcRequest() {
    override val methodName: String = "setDeepLinkTimeout"

    init {
        require(timeout > 0) { "timeout must be positive" }
    }
}
