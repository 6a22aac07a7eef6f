/*
 * Reports whether the given cancellation signal has already been cancelled.
 */
package guards

import android.os.CancellationSignal

object ActivityGuard {
    @JvmStatic
    fun isCancelled(signal: CancellationSignal): Boolean = signal.isCanceled
}
