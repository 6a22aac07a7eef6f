package com.appsflyer.pluginbridge.model

/**
 * Singleton request with no fields; every reference points to the same object.
 */
data object UnregisterSessionReadyListenerRequest : RpcRequest() {
    override val methodName: String = "unregisterSessionReadyListener"
}
