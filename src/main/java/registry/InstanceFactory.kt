/*
 * Produces one instance, drawing any dependencies it needs from the container.
 */
package registry

import container.DependencyContainer

fun interface InstanceFactory {
    fun provideInstance(container: DependencyContainer): Any
}
