/*
 * Request carrying a phone as a separate country code and number, each of which must be non-empty.
 */
package com.appsflyer.pluginbridge.model

data class SetUserPhoneRequest(
    val countryCode: String,
    val phoneNumber: String,
) : RpcRequest() {
    
    init {
        // The checks run in order, so when both are empty, the countryCode message is the one
        // thrown.
        require(countryCode.isNotEmpty()) { "countryCode cannot be empty" }
        require(phoneNumber.isNotEmpty()) { "phoneNumber cannot be empty" }
    }
    
    override val methodName: String = "setUserPhone"
}
