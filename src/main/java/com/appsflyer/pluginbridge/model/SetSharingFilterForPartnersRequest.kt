/*
 * Request holding a list of partner names; an empty list is accepted, since nothing checks it.
 */
package com.appsflyer.pluginbridge.model

data class SetSharingFilterForPartnersRequest(
    val partners: List<String>
) : RpcRequest() {
    override val methodName: String = "setSharingFilterForPartners"
}
