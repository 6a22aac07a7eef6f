/*
 * Request model for addPushNotificationDeepLinkPath, and construction throws
 * IllegalArgumentException when deepLinkPath is an empty list.
 */
package com.appsflyer.pluginbridge.model

data class AddPushNotificationDeepLinkPathRequest(val deepLinkPath: List<String>) : RpcRequest() {
        override val methodName = "addPushNotificationDeepLinkPath"

        init {
                require(
                        deepLinkPath.isNotEmpty()
                ) {
                        "deepLinkPath cannot be empty"
                }
        }
}
