package com.appsflyer.pluginbridge.model

/**
 * Singleton request with no fields; data object supplies equals, hashCode and a readable toString.
 */
data object UnsubscribeForDeepLinkRequest : RpcRequest() {
    override val methodName: String = "unsubscribeForDeepLink"
}
