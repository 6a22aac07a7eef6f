/*
 * Event record holding a payload, creation time in milliseconds, and an origin label.
 */
package com.appsflyer.pluginbridge.model

data class RpcEvent(
    val event: String,
    val data: Any?,
    val timestamp: Long = System.currentTimeMillis(),
    val origin: String = "android"
)
