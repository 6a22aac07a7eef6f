/*
 * Applies insets to a view and returns the insets to pass on.
 */
package insets

import android.view.View

fun interface WindowInsetsListener {
    fun applyWindowInsets(view: View, windowInsets: WindowInsetsState): WindowInsetsState
}
