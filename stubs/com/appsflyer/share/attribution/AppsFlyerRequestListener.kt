// Stand-in for the attribution SDK's request listener.
package com.appsflyer.share.attribution

fun interface AppsFlyerRequestListener {
    fun onSuccess()
}
