// Stand-in for the preferences library's key (R0.d_2): named by a, equal by name.
package R0

data class d_2<T>(@JvmField val a: String)
