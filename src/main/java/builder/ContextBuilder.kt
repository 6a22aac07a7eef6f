/*
 * Collects a backend name, priority and optional extras; build creates a Contexts and throws
 * IllegalStateException if name or priority was never set.
 */
package builder

import contexts.Contexts
import priority.PriorityCodes

class ContextBuilder {
    private var name: String? = null

    var priority: PriorityCodes? = null

    var extras: ByteArray? = null

    fun setBackendName(backendName: String): ContextBuilder {
        name = backendName
        return this
    }

    fun build(): Contexts = Contexts(checkNotNull(name) { "backendName is missing" }, checkNotNull(priority) { "priority is missing" }, extras)
}
