/*
 * Parameterless singleton request whose methodName is collectDataFromLauncherActivity.
 */
package com.appsflyer.pluginbridge.model

data object CollectDataFromLauncherActivityRequest : RpcRequest() {
        override val methodName = "collectDataFromLauncherActivity"
}
