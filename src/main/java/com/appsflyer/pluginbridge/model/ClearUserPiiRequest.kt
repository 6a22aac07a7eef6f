/*
 * Parameterless singleton request whose methodName is clearUserPii.
 */
package com.appsflyer.pluginbridge.model

data object ClearUserPiiRequest : RpcRequest() {
        override val methodName = "clearUserPii"
}
