// Stand-in for the attribution SDK, an outside service: it keeps logged events in memory and,
// as a billing stand-in, answers every purchase validation with "not validated".
package com.appsflyer

import android.content.Context
import com.appsflyer.share.AFPurchaseDetails
import com.appsflyer.share.AppsFlyerInAppPurchaseValidationCallback
import com.appsflyer.share.attribution.AppsFlyerRequestListener

class AttributionSdk {
    /** Logged events, in order: name and values. */
    val events = mutableListOf<Pair<String, Map<String, Any>?>>()

    /** Purchases handed in for validation, with their additional parameters. */
    val purchases = mutableListOf<Pair<AFPurchaseDetails, Map<String, String>?>>()

    fun logEvent(context: Context, name: String, values: Map<String, Any>?, listener: AppsFlyerRequestListener) {
        events += name to values
        // Success comes at once, unlike the real SDK, which answers after its server request and
        // may report an error.
        listener.onSuccess()
    }

    fun validateAndLogInAppPurchase(
        details: AFPurchaseDetails,
        additionalParameters: Map<String, String>?,
        callback: AppsFlyerInAppPurchaseValidationCallback
    ) {
        purchases += details to additionalParameters
        callback.onValidationResult(details.purchaseToken, false)
    }
}
