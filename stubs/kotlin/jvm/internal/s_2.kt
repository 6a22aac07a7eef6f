// Stand-in for the runtime's reference cell (kotlin.jvm.internal.s_2): field a holds the value.
package kotlin.jvm.internal

class s_2 {
    @JvmField
    var a: Any? = null
}
