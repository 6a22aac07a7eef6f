// Stand-in for the preferences library's read helper (V4.A7_2).
package V4

import R0.b_2
import R0.d_2

object A7_2 {
    /** The value stored under key, or default when there is none. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> a(prefs: b_2, key: d_2<T>, default: T): T = prefs.a()[key] as T? ?: default
}
