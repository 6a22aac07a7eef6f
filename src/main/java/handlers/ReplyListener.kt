/*
 * Receives the raw reply to a geocode call, which may be null.
 */
package handlers

fun interface ReplyListener {
    fun onGeocodeReply(reply: Any?)
}
