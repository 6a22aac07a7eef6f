/*
 * Static entry points that forward RPC requests to the attribution SDK held by an
 * AppsFlyerRpcHandler, adding its context where the SDK needs one. Arguments come in plainly, so a
 * stored callback can call in later. Answers return through the given listener or callback, or,
 * for deliverResponse, through a shared reference and latch.
 */
package com.appsflyer.pluginbridge.handler

import android.content.Context
import com.appsflyer.AttributionSdk
import com.appsflyer.pluginbridge.model.LogEventRequest
import com.appsflyer.pluginbridge.model.RpcResponse
import com.appsflyer.pluginbridge.model.ValidateAndLogInAppPurchaseRequest
import com.appsflyer.share.AFPurchaseDetails
import com.appsflyer.share.AppsFlyerInAppPurchaseValidationCallback
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.attribution.AppsFlyerRequestListener
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Carries RPC calls to the attribution SDK with the host's [context].
 */
class AppsFlyerRpcHandler(@JvmField val context: Context, @JvmField val sdk: AttributionSdk) {
    companion object {
        @JvmStatic
        fun startInAppPurchaseValidation(
            handler: AppsFlyerRpcHandler,
            details: AFPurchaseDetails,
            request: ValidateAndLogInAppPurchaseRequest,
            callback: AppsFlyerInAppPurchaseValidationCallback
        ) {
            // Only the request's additional parameters reach the SDK, alongside the purchase
            // details.
            handler.sdk.validateAndLogInAppPurchase(details, request.additionalParameters, callback)
        }

        /**
         * Stores the response for the waiting call and releases it.
         */
        @JvmStatic
        fun deliverResponse(ref: Ref.ObjectRef<RpcResponse>, latch: CountDownLatch, response: RpcResponse) {
            // The response is stored before the count-down so that a thread returning from await
            // on this latch reads it in ref.element.
            ref.element = response
            latch.countDown()
        }

        @JvmStatic
        fun logEvent(handler: AppsFlyerRpcHandler, request: LogEventRequest, listener: AppsFlyerRequestListener) {
            handler.sdk.logEvent(handler.context, request.eventName, request.eventValues, listener)
        }

        @JvmStatic
        fun generateLink(generator: LinkGenerator, handler: AppsFlyerRpcHandler, listener: LinkGenerator.ResponseListener) {
            generator.generateLink(handler.context, listener)
        }
    }
}
