/*
 * Holds the pending intent returned for a begin-sign-in request.
 */
package identity

import android.app.PendingIntent

class SignInResult(@JvmField val pendingIntent: PendingIntent)
