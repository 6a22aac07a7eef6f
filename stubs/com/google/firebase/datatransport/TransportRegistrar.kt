// Stand-in for the transport registrar: each factory is bound to the Context read from the
// container and to a destination of its own.
package com.google.firebase.datatransport

import android.content.Context
import container.DependencyContainer

class TransportFactory(@JvmField val context: Context, @JvmField val destination: String)

object TransportRegistrar {
    @JvmStatic
    fun a(container: DependencyContainer) = TransportFactory(container.get(Context::class.java), "default")

    @JvmStatic
    fun b(container: DependencyContainer) = TransportFactory(container.get(Context::class.java), "legacy")

    @JvmStatic
    fun c(container: DependencyContainer) = TransportFactory(container.get(Context::class.java), "batch")
}
