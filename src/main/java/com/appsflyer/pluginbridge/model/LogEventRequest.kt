/*
 * Requests one named event, with optional values, to be logged; an empty name throws
 * IllegalArgumentException.
 */
package com.appsflyer.pluginbridge.model

data class LogEventRequest(
    val eventName: String,
    val eventValues: Map<String, Any>?
) : RpcRequest() {
    override val methodName: String = "logEvent"

    init {
        require(eventName.isNotEmpty()) { "eventName cannot be empty" }
    }
}
