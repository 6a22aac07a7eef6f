package com.appsflyer.pluginbridge.model

/**
 * Request to set SDK log level
 */
data class SetLogLevelRequest(
    val logLevel: String
) : RpcRequest() {

    init {
        // Only emptiness is checked; any other string, whatever its case, passes.
        require(logLevel.isNotEmpty()) { "logLevel cannot be empty" }
    }

    override val methodName: String
        get() = "setLogLevel"
}
