/*
 * Handles one incoming message and answers it through the given Reply.
 */
package handlers

import replies.Reply

fun interface ReplyHandler {
    fun handleReply(message: Any?, reply: Reply)
}
