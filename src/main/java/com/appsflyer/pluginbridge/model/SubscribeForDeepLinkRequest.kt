/*
 * Singleton request with no fields; data object gives it equals, hashCode and a toString of its
 * name.
 */
package com.appsflyer.pluginbridge.model

data object SubscribeForDeepLinkRequest : RpcRequest() {
    override val methodName: String = "subscribeForDeepLink"
}
