/*
 * Builds the setAndroidIdData request; an empty androidId throws IllegalArgumentException on
 * construction.
 */
package com.appsflyer.pluginbridge.model

data class SetAndroidIdDataRequest(
    val androidId: String
) : RpcRequest() {
    override val methodName: String = "setAndroidIdData"
    
    init {
        require(androidId.isNotEmpty()) { "androidId cannot be empty" }
    }
}
