/*
 * Carries push campaign data as the sendPushNotificationData request and rejects an empty campaign
 * or pid when it is constructed.
 */
package com.appsflyer.pluginbridge.model

data class SendPushNotificationDataRequest(
    val campaign: String,
    val pid: String,
    val isRetargeting: Boolean,
    val additionalParameters: Map<String, Any>?
) : RpcRequest() {
    override val methodName: String = "sendPushNotificationData"
    
    /**
     * Either empty value throws IllegalArgumentException.
     */
    init {
        require(campaign.isNotEmpty()) { "campaign cannot be empty" }
        require(pid.isNotEmpty()) { "pid cannot be empty" }
    }
}
