/*
 * Wraps a method result so that only the first call to the empty-success, success or error sender
 * is delivered, posted through the main looper's handler. Later calls return without effect.
 */
package app.reply

import android.os.Handler
import android.os.Looper

import handlers.MethodCallInfo

import replies.MethodResult

/**
 * Delivers at most one reply to [result] on the main thread.
 */
class ReplySender(
    @JvmField val result: MethodResult,
    @JvmField val call: MethodCallInfo
) {

    /**
     * Set before posting, so a second call made before the posted block runs is still dropped. The
     * flag is never reset.
     */
    @JvmField
    var replied = false

    init {
        mainHandler.hasMessages(0)
    }

    fun sendEmptySuccess() {
        if (replied) return
        replied = true

        mainHandler.post {
            result.success(null)
        }
    }

    fun sendSuccess(argument: Any?) {
        if (replied) return
        replied = true

        mainHandler.post {
            result.success(argument)
        }
    }

    fun sendError(code: String, message: String? = null, details: Any? = null) {
        if (replied) return
        replied = true

        mainHandler.post {
            result.error(code, message, details)
        }
    }

    companion object {
        /**
         * One main-looper handler shared by every instance.
         */
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
