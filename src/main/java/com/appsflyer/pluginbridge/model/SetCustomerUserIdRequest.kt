/*
 * Request for setCustomerUserId; construction throws IllegalArgumentException when customerId is
 * empty, though whitespace passes.
 */
package com.appsflyer.pluginbridge.model

data class SetCustomerUserIdRequest(val customerId: String) : RpcRequest() {
    override val methodName: String = "setCustomerUserId"

    init {
        require(customerId.isNotEmpty()) { "customerId cannot be empty" }
    }
}
