package com.appsflyer.pluginbridge.model

/**
 * Request to register session ready listener.
 */
data object RegisterSessionReadyListenerRequest : RpcRequest() {
    /**
     * Fieldless request, so one instance serves every registration call.
     */
    override val methodName: String = "registerSessionReadyListener"
}
