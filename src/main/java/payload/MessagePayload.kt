package payload

/**
 * A messaging payload: the message id and its data.
 */
class MessagePayload(@JvmField val messageId: String, @JvmField val data: Map<String, String>)
