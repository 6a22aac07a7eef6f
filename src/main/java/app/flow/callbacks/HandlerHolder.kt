package app.flow.callbacks

import android.os.Handler

/**
 * The main-thread handler that queued tasks are posted to and removed from.
 */
class HandlerHolder(@JvmField val handler: Handler, @JvmField val flag: Boolean)
