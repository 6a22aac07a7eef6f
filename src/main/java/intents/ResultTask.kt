/*
 * A Runnable that can be posted to a handler or executor and calls the listener once per run.
 */
package intents

import events.ResultEvent
import listeners.ResultListener

/**
 * Hands [event] to [listener] on whichever thread runs it.
 */
class ResultTask(
    @JvmField val listener: ResultListener,
    @JvmField val event: ResultEvent,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        listener.onResult(event)
    }
}
