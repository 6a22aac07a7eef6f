/*
 * Carries a custom data map as the setAdditionalData request; an empty map is accepted.
 */
package com.appsflyer.pluginbridge.model

data class SetAdditionalDataRequest(
    val customData: Map<String, Any>
) : RpcRequest() {
    override val methodName: String = "setAdditionalData"
}
