/*
 * Request model for appendParametersToDeepLinkingURL, where construction throws
 * IllegalArgumentException when contains is empty, while parameters may be empty.
 */
package com.appsflyer.pluginbridge.model

data class AppendParametersToDeepLinkingURLRequest(
        val contains: String,
        val parameters: Map<String, String>
) : RpcRequest() {

        override val methodName = "appendParametersToDeepLinkingURL"

        init {
                require(
                        contains.isNotEmpty()
                ) {
                        "contains cannot be empty"
                }
        }
}
