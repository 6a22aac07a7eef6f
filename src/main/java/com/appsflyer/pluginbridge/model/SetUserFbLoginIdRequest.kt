/*
 * Request carrying a login ID as a Long, with no range or sign check.
 */
package com.appsflyer.pluginbridge.model

data class SetUserFbLoginIdRequest(
    val fbLoginId: Long
) : RpcRequest() {
    override val methodName: String = "setUserFbLoginId"
}
