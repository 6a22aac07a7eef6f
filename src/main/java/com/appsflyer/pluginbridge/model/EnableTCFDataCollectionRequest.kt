/*
 * Request model for enableTCFDataCollection that carries the shouldCollect flag.
 */
package com.appsflyer.pluginbridge.model

data class EnableTCFDataCollectionRequest(val shouldCollect: Boolean) : RpcRequest() {
        override val methodName = "enableTCFDataCollection"
}
