/*
 * Parameterless singleton request whose methodName is disableAppSetId.
 */
package com.appsflyer.pluginbridge.model

data object DisableAppSetIdRequest : RpcRequest() {
        override val methodName = "disableAppSetId"
}
