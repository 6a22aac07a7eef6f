/*
 * Request model for anonymizeUser that carries the shouldAnonymize flag.
 */
package com.appsflyer.pluginbridge.model

data class AnonymizeUserRequest(val shouldAnonymize: Boolean) : RpcRequest() {
        override val methodName = "anonymizeUser"
}
