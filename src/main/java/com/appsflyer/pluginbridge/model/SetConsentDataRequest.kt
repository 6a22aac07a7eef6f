package com.appsflyer.pluginbridge.model

/**
 * Data class representing the request for setting GDPR consent data.
 *
 * This class is used for the `setConsentData` method.
 * It contains various consent parameters.
 *
 * @property isUserSubjectToGDPR Whether the user is subject to GDPR.
 * @property hasConsentForDataUsage Whether the user has given consent for data usage.
 * @property hasConsentForAdsPersonalization Whether the user has given consent for ads personalization.
 * @property hasConsentForAdStorage Whether the user has given consent for ad storage.
 */
data class SetConsentDataRequest(
    val isUserSubjectToGDPR: Boolean?,
    val hasConsentForDataUsage: Boolean?,
    val hasConsentForAdsPersonalization: Boolean?,
    val hasConsentForAdStorage: Boolean?
) : RpcRequest() {
    /**
     * Every consent flag is nullable, so null is accepted for any of them. This class performs no
     * validation and sends the RPC name setConsentData.
     */
    override val methodName: String = "setConsentData"
}
