/*
 * Request sent under the method name isDebug, carrying shouldEnable with no validation.
 */
package com.appsflyer.pluginbridge.model

data class SetDebugLogRequest(val shouldEnable: Boolean) : RpcRequest() {
    override val methodName: String = "isDebug"
}
