// Stand-in for the attribution SDK's URI helper.
package com.appsflyer.internal

import android.net.Uri

object AFf1zSDK {
    /** The URI's query parameters as a map. */
    @JvmStatic
    fun a(uri: Uri): MutableMap<String?, String?> =
        uri.queryParameterNames.associateWithTo(LinkedHashMap<String?, String?>()) { uri.getQueryParameter(it) }
}
