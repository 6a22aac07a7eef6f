/*
 * Single-method callback taking any reply value, including null.
 */
package replies

/**
 * The host's reply to one platform message.
 */
fun interface Reply {
    fun send(reply: Any?)
}
