/*
 * Sends a cancelled result carrying failure details to the flow's receiver when its screen cannot
 * start.
 */
package credentials

import android.app.Activity
import android.os.Bundle
import signin.SignInFlow

/**
 * Tells the flow that its screen could not start: [kind] 0 for a [CredentialFlow], 1 for a
 * [SignInFlow].
 */
class FlowErrorCallback(@JvmField val flow: Any, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 is taken as a SignInFlow; a flow of the other type throws
        // ClassCastException.
        val receiver = if (kind == 0) (flow as CredentialFlow).receiver else (flow as SignInFlow).receiver
        val result = Bundle()
        result.putBoolean("FAILURE_RESPONSE", true)
        result.putString("EXCEPTION_TYPE", "GET_UNKNOWN")
        result.putString(
            "EXCEPTION_MESSAGE",
            if (kind == 0) "Could not start the begin sign-in screen" else "Could not start the sign-in intent screen"
        )
        receiver.send(Activity.RESULT_CANCELED, result)
    }
}
