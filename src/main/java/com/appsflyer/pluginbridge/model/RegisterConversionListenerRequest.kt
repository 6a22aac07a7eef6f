package com.appsflyer.pluginbridge.model

/**
 * Request to register conversion listener.
 */
data object RegisterConversionListenerRequest : RpcRequest() {
    /**
     * Single shared instance, since this request carries no parameters.
     */
    override val methodName: String = "registerConversionListener"
}
