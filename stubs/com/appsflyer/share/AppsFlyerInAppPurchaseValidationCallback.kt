// Stand-in for the attribution SDK's purchase validation callback.
package com.appsflyer.share

fun interface AppsFlyerInAppPurchaseValidationCallback {
    fun onValidationResult(purchaseToken: String, validated: Boolean)
}
