// Stand-in for the attribution SDK's purchase details.
package com.appsflyer.share

class AFPurchaseDetails(@JvmField val purchaseToken: String, @JvmField val productId: String)
