package errors

import android.util.Log

class ErrorLogger {
    companion object {
        @JvmStatic
        fun report(error: Throwable) {
            Log.e("ErrorLogger", "Web prompt failed", error)
        }
    }
}
