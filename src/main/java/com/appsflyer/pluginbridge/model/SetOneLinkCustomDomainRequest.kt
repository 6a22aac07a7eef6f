/*
 * Carries custom domains for the setOneLinkCustomDomain request.
 */
package com.appsflyer.pluginbridge.model

/**
 * Request to set OneLink custom domains
 */
data class SetOneLinkCustomDomainRequest(
    val domains: List<String>
) : RpcRequest() {

    init {
        // Only the list size is checked, so an empty domain string still passes.
        require(domains.isNotEmpty()) { "domains cannot be empty" }
    }

    override val methodName: String
        get() = "setOneLinkCustomDomain"
}
