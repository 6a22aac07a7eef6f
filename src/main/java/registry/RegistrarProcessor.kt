/*
 * Turns a component registrar into the list of components it registers.
 */
package registry

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

fun interface RegistrarProcessor {
    fun registrarComponents(registrar: ComponentRegistrar): List<Component<*>>
}
