package handlers

fun interface ReplyListener {
    fun onGeocodeReply(o: Any?)
}
