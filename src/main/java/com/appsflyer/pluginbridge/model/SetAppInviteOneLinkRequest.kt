/*
 * Builds the setAppInviteOneLink request; construction fails with IllegalArgumentException when
 * oneLinkId is empty.
 */
package com.appsflyer.pluginbridge.model

data class SetAppInviteOneLinkRequest(
    val oneLinkId: String
) : RpcRequest() {
    override val methodName: String = "setAppInviteOneLink"
    
    init {
        require(oneLinkId.isNotEmpty()) { "oneLinkId cannot be empty" }
    }
}
