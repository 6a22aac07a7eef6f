package com.appsflyer.pluginbridge.model

/**
 * Request to set the out-of-store source name
 */
data class SetOutOfStoreRequest(
    val sourceName: String
) : RpcRequest() {

    init {
        // Empty sourceName throws at construction; a string of spaces still passes.
        require(sourceName.isNotEmpty()) { "sourceName cannot be empty" }
    }

    override val methodName: String
        get() = "setOutOfStore"
}
