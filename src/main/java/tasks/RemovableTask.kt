package tasks

/**
 * A task posted to a handler, which can take it back while it is still queued.
 */
class RemovableTask(private val block: Runnable) : Runnable by block
