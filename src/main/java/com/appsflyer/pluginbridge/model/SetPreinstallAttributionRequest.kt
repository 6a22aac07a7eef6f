/*
 * Carries media source, campaign and site ID for the setPreinstallAttribution request.
 */
package com.appsflyer.pluginbridge.model

/**
 * Request to set preinstall attribution
 */
data class SetPreinstallAttributionRequest(
    val mediaSource: String,
    val campaign: String,
    val siteId: String
) : RpcRequest() {

    init {
        // Only mediaSource is checked, so campaign and siteId may be empty.
        require(mediaSource.isNotEmpty()) { "mediaSource cannot be empty" }
    }

    override val methodName: String
        get() = "setPreinstallAttribution"
}
