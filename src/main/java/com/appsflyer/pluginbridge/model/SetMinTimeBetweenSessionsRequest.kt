package com.appsflyer.pluginbridge.model

/**
 * Request to set minimum time between sessions
 */
data class SetMinTimeBetweenSessionsRequest(
    val seconds: Int
) : RpcRequest() {

    init {
        // Zero is allowed; only negative values throw IllegalArgumentException at construction.
        require(seconds >= 0) { "seconds must be non-negative" }
    }

    override val methodName: String
        get() = "setMinTimeBetweenSessions"
}
