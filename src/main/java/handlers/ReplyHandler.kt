package handlers

import replies.Reply

fun interface ReplyHandler {
    fun handleReply(o: Any?, reply: Reply)
}
