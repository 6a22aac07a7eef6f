// Stand-in for the component library's executors registrar: scheduled executors made when first
// asked for.
package com.google.firebase.concurrent

import com.google.firebase.components.Lazy
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object ExecutorsRegistrar {
    @JvmField
    val a = Lazy<ScheduledExecutorService> { Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()) }

    @JvmField
    val b = Lazy<ScheduledExecutorService> { Executors.newSingleThreadScheduledExecutor() }

    @JvmField
    val c = Lazy<ScheduledExecutorService> { Executors.newScheduledThreadPool(4) }
}
