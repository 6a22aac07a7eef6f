/*
 * Request model for enableFacebookDeferredApplinks that carries the isEnabled flag.
 */
package com.appsflyer.pluginbridge.model

data class EnableFacebookDeferredApplinksRequest(val isEnabled: Boolean) : RpcRequest() {
        override val methodName = "enableFacebookDeferredApplinks"
}
