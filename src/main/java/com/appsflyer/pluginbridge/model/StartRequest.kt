/*
 * Request to start; awaitResponse is false whenever the caller omits it.
 */
package com.appsflyer.pluginbridge.model

data class StartRequest(
    val awaitResponse: Boolean = false
) : RpcRequest() {
    override val methodName: String = "start"
}
