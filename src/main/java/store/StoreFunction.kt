/*
 * Maps any input, possibly null, to a non-null output.
 */
package store

fun interface StoreFunction {
    fun apply(input: Any?): Any
}
