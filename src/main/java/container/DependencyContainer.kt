/*
 * get returns the first instance of the type, or throws NoSuchElementException when none matches.
 */
package container

/**
 * Hands out the instances it was given, looked up by type.
 */
class DependencyContainer(private vararg val instances: Any) {
    fun <T> get(type: Class<T>): T = type.cast(instances.first { type.isInstance(it) })
}
