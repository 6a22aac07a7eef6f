/*
 * Carries optional extra parameters for validating and logging a purchase.
 */
package com.appsflyer.pluginbridge.model

data class ValidateAndLogInAppPurchaseRequest(
    val additionalParameters: Map<String, String>?
) : RpcRequest() {
    override val methodName: String = "validateAndLogInAppPurchase"
}
