package transform

fun interface PayloadTransform {
    fun apply(o: Any?): Any
}
