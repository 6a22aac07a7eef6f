/*
 * Request for setHost; hostPrefixName may be null, but an empty hostName throws on construction.
 */
package com.appsflyer.pluginbridge.model

data class SetHostRequest(val hostPrefixName: String?, val hostName: String) : RpcRequest() {
    override val methodName: String = "setHost"

    init {
        require(hostName.isNotEmpty()) { "hostName cannot be empty" }
    }
}
