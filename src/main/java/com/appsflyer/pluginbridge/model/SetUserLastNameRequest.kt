/*
 * Request carrying a last name; an empty value makes construction throw IllegalArgumentException.
 */
package com.appsflyer.pluginbridge.model

data class SetUserLastNameRequest(
    val lastName: String
) : RpcRequest() {
    init {
        require(lastName.isNotEmpty()) { "lastName cannot be empty" }
    }
    
    override val methodName: String = "setUserLastName"
}
