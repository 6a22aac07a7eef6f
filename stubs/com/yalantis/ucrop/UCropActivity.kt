// Stand-in for the crop library's screen, as far as its insets handler.
package com.yalantis.ucrop

import android.view.View
import insets.WindowInsetsState

object UCropActivity {
    /** Pads the view by the insets and returns them. */
    @JvmStatic
    fun k(view: View, insets: WindowInsetsState): WindowInsetsState {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        return insets
    }
}
