// Stand-in for the preferences library's key factory (V4.L5_2).
package V4

import R0.d_2

object L5_2 {
    /** The Set<String> key of that name. */
    @JvmStatic
    fun a(name: String): d_2<Set<String>> = d_2(name)
}
