/*
 * Single-method callback receiving a ResultEvent, usable as a lambda.
 */
package listeners

import events.ResultEvent

fun interface ResultListener {
    fun onResult(event: ResultEvent)
}
