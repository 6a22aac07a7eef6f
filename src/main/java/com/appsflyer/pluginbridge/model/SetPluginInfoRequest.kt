/*
 * Names a plugin and its version for the setPluginInfo request.
 */
package com.appsflyer.pluginbridge.model

/**
 * Request to set plugin information
 */
data class SetPluginInfoRequest(
    val plugin: String,
    val pluginVersion: String
) : RpcRequest() {

    init {
        require(plugin.isNotEmpty()) { "plugin cannot be empty" }
        // This runs after the plugin check, so the plugin error wins when both are empty.
        require(pluginVersion.isNotEmpty()) { "pluginVersion cannot be empty" }
    }

    override val methodName: String
        get() = "setPluginInfo"
}
