package com.appsflyer.pluginbridge.model

/**
 * Request to set deep link resolution URLs
 */
data class SetResolveDeepLinkURLsRequest(
    val urls: List<String>
) : RpcRequest() {

    init {
        // Entries are not checked, so empty or malformed URL strings pass.
        require(urls.isNotEmpty()) { "urls cannot be empty" }
    }

    override val methodName: String
        get() = "setResolveDeepLinkURLs"
}
