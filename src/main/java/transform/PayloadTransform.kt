/*
 * Transforms any input, possibly null, into a non-null payload.
 */
package transform

fun interface PayloadTransform {
    fun apply(input: Any?): Any
}
