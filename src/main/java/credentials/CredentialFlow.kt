package credentials

import android.content.Context
import android.os.ResultReceiver

/**
 * A begin-sign-in request: the screen starts from [context] and answers through [receiver].
 */
class CredentialFlow(@JvmField val context: Context, @JvmField val receiver: ResultReceiver)
