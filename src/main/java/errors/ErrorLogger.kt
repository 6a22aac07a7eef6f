/*
 * report writes the throwable at error level under the tag ErrorLogger.
 */
package errors

import android.util.Log

class ErrorLogger {
    fun report(error: Throwable) {
        Log.e("ErrorLogger", "Web prompt failed", error)
    }
}
