/*
 * errorOf yields the marker's exception, or null for any other value, null included.
 */
package results

/**
 * Holds an outcome: either a value or a [FailureMarker].
 */
class ResultWrapper<T>(@JvmField val value: Any?) {
    companion object {
        @JvmStatic
        fun errorOf(value: Any?): Throwable? = (value as? FailureMarker)?.exception
    }
}
