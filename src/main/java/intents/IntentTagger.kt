/*
 * Writes the string tag under TYPE and the ResultReceiver under RESULT_RECEIVER, replacing any
 * earlier values of those extras.
 */
package intents

import android.content.Intent
import android.os.ResultReceiver

object IntentTagger {
    /**
     * Puts the receiver and the flow's tag where the started screen reads them.
     */
    @JvmStatic
    fun attach(receiver: ResultReceiver, intent: Intent, tag: String) {
        intent.putExtra("TYPE", tag)
        intent.putExtra("RESULT_RECEIVER", receiver)
    }
}
