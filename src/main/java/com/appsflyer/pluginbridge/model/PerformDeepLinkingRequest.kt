package com.appsflyer.pluginbridge.model

/**
 * Request to perform deep linking with URL.
 */
data class PerformDeepLinkingRequest(
    /** The deep link URL to process */
    val url: String,
    /** Whether to trigger a new session after deep linking */
    val shouldTriggerSession: Boolean = false
) : RpcRequest() {
    override val methodName: String = "performDeepLinking"
    
    /**
     * Construction throws IllegalArgumentException for an empty url, so no request exists without
     * one.
     */
    init {
        require(url.isNotEmpty()) { "url cannot be empty" }
    }
}
