/*
 * Plain holder of a transport context; newBuilder gives a ContextBuilder that checks backend name
 * and priority are set before building one.
 */
package contexts

import builder.ContextBuilder
import priority.PriorityCodes

/**
 * A transport context: the backend that events go to, their priority and optional extras.
 */
class Contexts(
    @JvmField val backendName: String,
    @JvmField val priority: PriorityCodes,
    @JvmField val extras: ByteArray?,
) {
    companion object {
        @JvmStatic
        fun newBuilder(): ContextBuilder = ContextBuilder()
    }
}
