package com.appsflyer.pluginbridge.model

/**
 * Request to set custom install ID
 */
data class SetInstallIdRequest(
    val installId: String
) : RpcRequest() {

    /**
     * An empty ID throws IllegalArgumentException, so no request is built.
     */
    init {
        require(installId.isNotEmpty()) { "installId cannot be empty" }
    }

    override val methodName: String
        get() = "setInstallId"
}
