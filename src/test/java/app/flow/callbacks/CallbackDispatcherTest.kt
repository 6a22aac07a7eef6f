/*
 * Robolectric tests of CallbackDispatcher, whose first argument picks the behaviour: removing a
 * queued task, delivering an event through an executor, starting a sign-in screen or reporting its
 * failure, answering a web prompt, and settling a failed share. ReplySender is checked to answer
 * each call once, on the main thread. Bundles sent to receiver land in results synchronously,
 * since a ResultReceiver built without a handler calls onReceiveResult on the sending thread.
 */
package app.flow.callbacks

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ResultReceiver
import android.webkit.JsPromptResult
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import app.reply.ReplySender
import credentials.CredentialFlow
import errors.ErrorLogger
import events.ResultEvent
import failures.ResultFactory
import handlers.MethodCallInfo
import identity.SignInResult
import java.time.Duration
import java.util.concurrent.Executor
import listeners.ResultListener
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import replies.MethodResult
import results.ResultWrapper
import share.ShareRequest
import share.ShareState
import signin.SignInFlow
import tasks.RemovableTask
import webprompt.PromptResult
import webprompt.WebPromptState

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    /**
     * FLAG_IMMUTABLE is given because newer Android versions reject a PendingIntent created
     * without a mutability flag.
     */
    private val pendingIntent = PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
    private val results = mutableListOf<Bundle?>()
    private val receiver = object : ResultReceiver(null) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            results += resultData
        }
    }

    @Test
    fun queuedTaskIsRemovedBeforeItRuns() {
        val holder = HandlerHolder(createMainHandler(Looper.getMainLooper()), false)
        var ran = false
        val task = RemovableTask { ran = true }
        // Delayed by one second so the task is still queued when the dispatcher runs.
        holder.handler.postDelayed(task, 1000)
        CallbackDispatcher(0, holder, task).invoke(null)
        // Advancing two seconds passes the one-second delay, so ran stays false only if the task
        // was taken off the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(ran)
    }

    @Test
    fun resultEventIsDeliveredOnTheExecutor() {
        val delivered = mutableListOf<ResultEvent>()
        val executed = mutableListOf<Runnable>()
        val event = ResultEvent()
        // The executor runs each command inline, so the event is delivered before invoke returns
        // and executed counts the single hand-off.
        CallbackDispatcher(1, Executor { executed += it; it.run() }, ResultListener { delivered += it }).invoke(event)
        assertEquals(1, executed.size)
        assertEquals(listOf(event), delivered)
    }

    /**
     * Checks that the started intent targets HiddenActivity and carries the flow tag, the receiver
     * itself and the pending intent under the keys the screen reads.
     */
    private fun assertStarted(tag: String) {
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HiddenActivity::class.java.name, started.component!!.className)
        assertEquals(tag, started.getStringExtra("TYPE"))
        assertSame(receiver, started.getParcelableExtra("RESULT_RECEIVER", ResultReceiver::class.java))
        assertEquals(pendingIntent, started.getParcelableExtra("EXTRA_FLOW_PENDING_INTENT", PendingIntent::class.java))
    }

    @Test
    fun credentialFlowStartsTheSignInScreen() {
        // Kind 2 pairs a CancellationSignal with a CredentialFlow; a successful start sends
        // nothing to the receiver.
        CallbackDispatcher(2, CancellationSignal(), CredentialFlow(activity, receiver)).invoke(SignInResult(pendingIntent))
        assertStarted("BEGIN_SIGN_IN")
        assertTrue(results.isEmpty())
    }

    @Test
    fun cancelledSignalStartsNothing() {
        val signal = CancellationSignal()
        signal.cancel()
        CallbackDispatcher(2, signal, CredentialFlow(activity, receiver)).invoke(SignInResult(pendingIntent))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(results.isEmpty())
    }

    /** A context whose start fails, cancelling [signal] first when it is given. */
    private fun failingContext(signal: CancellationSignal? = null) = object : ContextWrapper(activity) {
        override fun startActivity(intent: Intent) {
            // Cancelling before throwing mimics a cancel arriving while the start is in progress.
            signal?.cancel()
            throw IllegalStateException("no activity")
        }
    }

    @Test
    fun failedStartIsReportedUnlessCancelledMeanwhile() {
        // An uncancelled failed start sends exactly one bundle flagged FAILURE_RESPONSE.
        CallbackDispatcher(2, CancellationSignal(), CredentialFlow(failingContext(), receiver)).invoke(SignInResult(pendingIntent))
        assertEquals(1, results.size)
        assertTrue(results[0]!!.getBoolean("FAILURE_RESPONSE"))

        val signal = CancellationSignal()
        // Here the signal is cancelled during the failed start, so no second bundle arrives and
        // the count stays at one.
        CallbackDispatcher(4, signal, SignInFlow(failingContext(signal), receiver)).invoke(pendingIntent)
        assertEquals(1, results.size)
    }

    @Test
    fun signInFlowStartsTheSignInIntentScreen() {
        CallbackDispatcher(4, CancellationSignal(), SignInFlow(activity, receiver)).invoke(pendingIntent)
        assertStarted("SIGN_IN_INTENT")
    }

    @Test
    fun webPromptIsConfirmedCancelledOrReported() {
        val state = WebPromptState(WebPromptState.Owner(ErrorLogger()))
        val confirmed = JsPromptResult {}
        // A text value confirms the prompt with that text; a null value cancels it; an error is
        // only logged.
        CallbackDispatcher(3, state, confirmed).invoke(PromptResult("hello"))
        assertTrue(confirmed.result)
        assertEquals("hello", confirmed.stringResult)

        val cancelled = JsPromptResult {}
        CallbackDispatcher(3, state, cancelled).invoke(PromptResult(null))
        assertFalse(cancelled.result)

        val error = IllegalStateException("page gone")
        CallbackDispatcher(3, state, JsPromptResult {}).invoke(PromptResult(null, error))
        // Exactly one log entry under ErrorLogger, carrying the same exception instance.
        assertSame(error, ShadowLog.getLogsForTag("ErrorLogger").single().throwable)
    }

    @Test
    fun failedShareIsMarkedCompletedAndLogged() {
        val state = ShareState()
        state.pending = "share sheet"
        val logger = Logger("Share")
        // A non-failure outcome leaves completion false and the pending item untouched.
        CallbackDispatcher(5, ShareRequest(state), logger).invoke(ResultWrapper<Unit>("done"))
        assertFalse(state.completed.get())
        assertEquals("share sheet", state.pending)

        val error = IllegalStateException("no target")
        // With the error wrapped in a FailureMarker, the share is expected to become completed,
        // drop pending and log the exception under Share.
        CallbackDispatcher(5, ShareRequest(state), logger).invoke(ResultWrapper<Unit>(ResultFactory.createFailure(error)))
        assertTrue(state.completed.get())
        assertNull(state.pending)
        assertSame(error, ShadowLog.getLogsForTag("Share").single().throwable)
    }

    @Test
    fun methodCallIsAnsweredOnceOnTheMainThread() {
        val replies = mutableListOf<Any?>()
        val result = object : MethodResult {
            override fun success(value: Any?) {
                replies += value
            }

            override fun error(code: String, message: String?, details: Any?) {
                replies += code
            }
        }
        // The first answer wins: the later sendError and sendEmptySuccess on the same sender are
        // expected to be dropped.
        val first = ReplySender(result, MethodCallInfo("getValue"))
        first.sendSuccess(42)
        first.sendError("late")
        first.sendEmptySuccess()
        ReplySender(result, MethodCallInfo("clear")).sendEmptySuccess()
        ReplySender(result, MethodCallInfo("fail")).sendError("bad")
        // Nothing arrives until the main looper runs, so answers are posted rather than sent
        // inline.
        assertTrue(replies.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // Expected in order: 42 from getValue, null from the empty success of clear, and the error
        // code bad from fail.
        assertEquals(listOf(42, null, "bad"), replies)
    }
}
