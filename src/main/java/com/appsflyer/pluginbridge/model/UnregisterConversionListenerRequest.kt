package com.appsflyer.pluginbridge.model

/**
 * Singleton request with no fields; every use shares the same single instance.
 */
data object UnregisterConversionListenerRequest : RpcRequest() {
    override val methodName: String = "unregisterConversionListener"
}
