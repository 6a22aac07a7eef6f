// Stand-in for the attribution SDK's link parameter reader.
package com.appsflyer.internal

import android.net.Uri

interface AFe1mSDK {
    fun fetch(uri: Uri): MutableMap<String?, String?>
}
