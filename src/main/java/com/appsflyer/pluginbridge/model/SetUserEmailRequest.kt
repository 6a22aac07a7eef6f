/*
 * Request carrying one email, which is rejected at construction when empty.
 */
package com.appsflyer.pluginbridge.model

data class SetUserEmailRequest(
    val email: String
) : RpcRequest() {
    init {
        // require throws IllegalArgumentException for "", but a whitespace-only email such as " "
        // still passes.
        require(email.isNotEmpty()) { "email cannot be empty" }
    }
    
    override val methodName: String = "setUserEmail"
}
