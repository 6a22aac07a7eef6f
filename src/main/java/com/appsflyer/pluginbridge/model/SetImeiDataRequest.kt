/*
 * Request for setImeiData; construction throws IllegalArgumentException when imei is empty.
 */
package com.appsflyer.pluginbridge.model

data class SetImeiDataRequest(val imei: String) : RpcRequest() {
    override val methodName: String = "setImeiData"

    init {
        require(imei.isNotEmpty()) { "imei cannot be empty" }
    }
}
