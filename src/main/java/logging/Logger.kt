/*
 * Logs at error level under its tag, joining detail as "message: detail" when given.
 */
package logging

import android.util.Log

class Logger(private val tag: String) {
    fun error(message: String, detail: String?, throwable: Throwable?) {
        Log.e(tag, if (detail == null) message else "$message: $detail", throwable)
    }
}
