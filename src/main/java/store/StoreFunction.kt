package store

fun interface StoreFunction {
    fun apply(o: Any?): Any
}
