package com.appsflyer.pluginbridge.model

/**
 * Request to set update status
 */
data class SetIsUpdateRequest(
    val isUpdate: Boolean
) : RpcRequest() {

    /**
     * Both true and false are valid, so no init check.
     */
    override val methodName: String
        get() = "setIsUpdate"
}
