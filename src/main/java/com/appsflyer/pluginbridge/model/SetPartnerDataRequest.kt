/*
 * Pairs a partner ID with a data map for setPartnerData.
 */
package com.appsflyer.pluginbridge.model

/**
 * Request to set partner data
 */
data class SetPartnerDataRequest(
    val partnerId: String,
    val data: Map<String, Any?>
) : RpcRequest() {
    
    init {
        // The data map is not checked, even when it is empty or holds nulls.
        require(partnerId.isNotEmpty()) {
            "partnerId cannot be empty"
        }
    }
    
    override val methodName: String
        get() = "setPartnerData"
}
