/*
 * A throwable carrying an error code, message and optional details.
 */
package pigeon

class ChannelError(
    @JvmField val code: String,
    override val message: String?,
    @JvmField val details: Any?,
) : Throwable(message)
