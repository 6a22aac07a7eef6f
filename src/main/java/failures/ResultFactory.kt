/*
 * Wraps a throwable in a FailureMarker, so ResultWrapper.errorOf can recover it.
 */
package failures

import results.FailureMarker

object ResultFactory {
    @JvmStatic
    fun createFailure(e: Throwable): Any = FailureMarker(e)
}
