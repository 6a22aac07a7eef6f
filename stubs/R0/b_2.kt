// Stand-in for the preferences library's mutable preferences (R0.b_2), kept in memory.
package R0

class b_2 {
    private val values = LinkedHashMap<d_2<*>, Any>()

    /** All entries, keyed by their d_2. */
    fun a(): Map<d_2<*>, Any> = values

    fun <T : Any> d(key: d_2<T>, value: T) {
        values[key] = value
    }

    fun <T : Any> e(key: d_2<T>, value: T) = d(key, value)
}
