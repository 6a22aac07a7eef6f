package results

/**
 * Stands in place of a value when the work that should have produced it threw.
 */
class FailureMarker(@JvmField val exception: Throwable)
