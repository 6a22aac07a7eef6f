package signin

import android.content.Context
import android.os.ResultReceiver

/**
 * A sign-in intent request: the screen starts from [context] and answers through [receiver].
 */
class SignInFlow(@JvmField val context: Context, @JvmField val receiver: ResultReceiver)
