/*
 * Request to stop, carrying a shouldStop flag that has no default and must be passed.
 */
package com.appsflyer.pluginbridge.model

data class StopRequest(
    val shouldStop: Boolean,
) : RpcRequest() {
    override val methodName: String = "stop"
}
