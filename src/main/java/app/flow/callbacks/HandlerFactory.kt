/*
 * Creates a single main-looper handler holder when the file loads, storing null instead of
 * throwing if that fails. Handlers come from Handler.createAsync on API 28 and later, and from a
 * reflective three-argument constructor on older releases.
 */
package app.flow.callbacks

import results.FailureMarker
import failures.ResultFactory

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

private val holder: HandlerHolder? = run {
    // Any throwable becomes a failure marker, which the check below turns into a null holder.
    val result: Any = try {
        HandlerHolder(createMainHandler(Looper.getMainLooper()), false)
    } catch (e: Throwable) {
        ResultFactory.createFailure(e)
    }
    if (result is FailureMarker) {
        null
    } else {
        result as HandlerHolder
    }
}

@Volatile
private var choreographer: Choreographer? = null

fun createMainHandler(looper: Looper): Handler {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler.createAsync(looper)
    } else {
        // Older releases only expose the async variant through a hidden constructor
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
        } catch (e: NoSuchMethodException) {
            // Without the hidden constructor, a plain Handler on the same looper is returned.
            return Handler(looper)
        }
        // Passes a null callback and true for the boolean argument.
        constructor.newInstance(looper, null, true)
    }
}
