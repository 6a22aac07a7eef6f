/*
 * Wraps one OAID string as the setOaidData request.
 */
package com.appsflyer.pluginbridge.model

/**
 * Request to set OAID data
 */
data class SetOaidDataRequest(
    val oaid: String
) : RpcRequest() {

    init {
        // An empty oaid throws IllegalArgumentException, even through copy().
        require(oaid.isNotEmpty()) { "oaid cannot be empty" }
    }

    override val methodName: String
        get() = "setOaidData"
}
