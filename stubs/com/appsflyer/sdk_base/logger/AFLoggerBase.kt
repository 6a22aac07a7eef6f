// Stand-in for the attribution SDK's logger: writes to the Android log under the tag's name.
package com.appsflyer.sdk_base.logger

import android.util.Log

open class AFLoggerBase {
    open fun d(tag: LogTag, message: String) {
        Log.d(tag.name, message)
    }
}
