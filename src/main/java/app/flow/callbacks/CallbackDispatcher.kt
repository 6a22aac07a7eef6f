/*
 * Routes one callback through a single function object, choosing the behaviour by the integer kind
 * fixed at construction and casting target, payload and the invoked value to the types that kind
 * expects. Kinds 2 and 4 launch HiddenActivity with a pending intent for a sign-in flow unless the
 * request was cancelled. Other kinds cancel a handler task, hand a result to an executor, answer a
 * JavaScript prompt, record a share failure, or forward the three values to AppsFlyer helpers. A
 * kind paired with the wrong types throws ClassCastException at the first cast.
 */
package app.flow.callbacks

import guards.ActivityGuard
import credentials.CredentialFlow
import credentials.FlowErrorCallback
import webprompt.PromptResult
import webprompt.WebPromptState
import signin.SignInFlow
import results.ResultWrapper
import tasks.RemovableTask
import intents.ResultTask
import intents.IntentTagger
import listeners.ResultListener
import events.ResultEvent
import identity.SignInResult
import share.ShareRequest
import logging.Logger

import android.app.PendingIntent
import android.content.Intent
import android.os.CancellationSignal
import android.webkit.JsPromptResult

import androidx.credentials.playservices.controllers.identityauth.HiddenActivity

import com.appsflyer.AFLogger
import com.appsflyer.pluginbridge.handler.AppsFlyerRpcHandler
import com.appsflyer.pluginbridge.model.LogEventRequest
import com.appsflyer.pluginbridge.model.RpcResponse
import com.appsflyer.sdk_base.logger.AFLoggerBase
import com.appsflyer.sdk_base.logger.LogTag
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.attribution.AppsFlyerRequestListener

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

/**
 * Only value changes between calls; target and payload are captured once, and any kind above 8
 * falls to the last branch.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = target as HandlerHolder
                val task = payload as RemovableTask

                // Kind 0 ignores its argument and only cancels the queued task on the holder's
                // handler.
                holder.handler.removeCallbacks(task)
                return Unit
            }
            1 -> {
                val executor = target as Executor
                val callback = payload as ResultListener
                val value = value as ResultEvent

                // The listener runs on the supplied executor, not on the thread that invoked this
                // function.
                executor.execute(ResultTask(callback, value, 0))
                return Unit
            }
            2 -> {
                val signal = target as CancellationSignal
                val flow = payload as CredentialFlow
                val context = flow.context
                val signInResult = value as SignInResult

                // Checked before building the intent, so a cancelled request never starts the
                // activity.
                if (ActivityGuard.isCancelled(signal)) {
                    return Unit
                }

                val intent = Intent(context, HiddenActivity::class.java)
                // The tag label here is "BEGIN_SIGN_IN", while kind 4 uses "SIGN_IN_INTENT" for
                // the same launch pattern.
                IntentTagger.attach(flow.receiver, intent, "BEGIN_SIGN_IN")
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", signInResult.pendingIntent)
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // The error callback gets code 0 here and 1 in kind 4; it is only invoked when
                    // startActivity throws.
                    val fail = FlowErrorCallback(flow, 0)
                    // Only report the failure while the request is still active
                    if (!ActivityGuard.isCancelled(signal)) {
                        fail()
                    }
                }
                return Unit
            }
            3 -> {
                val state = target as WebPromptState
                val callback = payload as JsPromptResult
                val result = value as PromptResult
                // On failure the error only goes to the owner's error logger, and the prompt is
                // neither confirmed nor cancelled.
                if (result.isFailure) {
                    val logger = state.owner.errorLogger
                    val error = result.error!!
                    logger.report(error)
                } else {
                    // A null string cancels the prompt; any non-null string, empty included,
                    // confirms it.
                    val text = result.value as String?
                    if (text != null) {
                        callback.confirm(text)
                    } else {
                        callback.cancel()
                    }
                }
                // This branch returns null where every other inline branch returns Unit.
                return null
            }
            4 -> {
                val signal = target as CancellationSignal
                val flow = payload as SignInFlow
                val context = flow.context
                val pendingIntent = value as PendingIntent

                if (ActivityGuard.isCancelled(signal)) {
                    return Unit
                }

                val intent = Intent(context, HiddenActivity::class.java)
                IntentTagger.attach(flow.receiver, intent, "SIGN_IN_INTENT")
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent)
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    val fail = FlowErrorCallback(flow, 1)
                    // Only report the failure while the request is still active
                    if (!ActivityGuard.isCancelled(signal)) {
                        fail()
                    }
                }
                return Unit
            }
            5 -> {
                val req = target as ShareRequest
                val logger = payload as Logger
                val outcome = (value as ResultWrapper<*>).value
                // A successful outcome makes this null, so the branch does nothing.
                val error = ResultWrapper.errorOf(outcome)
                if (error != null) {
                    val shareState = req.state
                    // The share state is marked completed and its pending entry cleared before the
                    // error is logged.
                    shareState.completed.set(true)
                    shareState.pending = null
                    logger.error("Share failed", error.message, error)
                }
                return Unit
            }
            // Kinds 6 to 8 and the final branch return whatever the forwarded helper returns.
            6 -> return AFLogger.k(target as LogTag, payload as String, value as AFLoggerBase)
            7 -> return AppsFlyerRpcHandler.deliverResponse(target as Ref.ObjectRef<RpcResponse>, payload as CountDownLatch, value as RpcResponse)
            8 -> return AppsFlyerRpcHandler.logEvent(target as AppsFlyerRpcHandler, payload as LogEventRequest, value as AppsFlyerRequestListener)
            else -> return AppsFlyerRpcHandler.generateLink(target as LinkGenerator, payload as AppsFlyerRpcHandler, value as LinkGenerator.ResponseListener)
        }
    }
}
