/*
 * Takes either a success value or an error code with message and details.
 */
package replies

/**
 * The host's answer channel for one method call.
 */
interface MethodResult {
    fun success(value: Any?)

    fun error(code: String, message: String?, details: Any?)
}
