/*
 * Request carrying a first name; an empty value means no instance is ever built.
 */
package com.appsflyer.pluginbridge.model

data class SetUserFirstNameRequest(
    val firstName: String
) : RpcRequest() {
    init {
        // Throws IllegalArgumentException on ""; a name of only spaces still passes.
        require(firstName.isNotEmpty()) { "firstName cannot be empty" }
    }
    
    override val methodName: String = "setUserFirstName"
}
