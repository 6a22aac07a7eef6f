/*
 * Robolectric tests of the RPC bridge. Request types must name their method and reject bad input.
 * Dispatcher kinds 6 to 9 and PurchaseValidationCallback must route calls through
 * AppsFlyerRpcHandler to the SDK. The recent-entry records must keep each name in one set, along
 * with a count and the last name. The SDK keeps what it receives in events and purchases, so the
 * tests can check what reached it.
 */
package com.appsflyer.pluginbridge

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.flow.callbacks.CallbackDispatcher
import com.appsflyer.AttributionSdk
import com.appsflyer.pluginbridge.handler.AppsFlyerRpcHandler
import com.appsflyer.pluginbridge.handler.PurchaseValidationCallback
import com.appsflyer.pluginbridge.model.LogEventRequest
import com.appsflyer.pluginbridge.model.RpcResponse
import com.appsflyer.pluginbridge.model.SetCurrencyCodeRequest
import com.appsflyer.pluginbridge.model.SetDebugLogRequest
import com.appsflyer.pluginbridge.model.SetDeepLinkTimeoutRequest
import com.appsflyer.pluginbridge.model.SetUserPhoneRequest
import com.appsflyer.pluginbridge.model.ValidateAndLogInAppPurchaseRequest
import com.appsflyer.sdk_base.logger.AFLoggerBase
import com.appsflyer.sdk_base.logger.LogTag
import com.appsflyer.share.AFPurchaseDetails
import com.appsflyer.share.AppsFlyerInAppPurchaseValidationCallback
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.attribution.AppsFlyerRequestListener
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import storage.RecentEntryStore

@RunWith(RobolectricTestRunner::class)
class RpcBridgeTest {
    private val sdk = AttributionSdk()
    private val handler = AppsFlyerRpcHandler(RuntimeEnvironment.getApplication(), sdk)

    @Test
    fun requestsNameTheirMethodAndRejectWhatTheirRulesForbid() {
        assertEquals("setCurrencyCode", SetCurrencyCodeRequest("usd").methodName)
        assertEquals("isDebug", SetDebugLogRequest(true).methodName)
        // A two-letter code, a zero timeout and an empty second phone argument must each throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { SetCurrencyCodeRequest("us") }
        assertThrows(IllegalArgumentException::class.java) { SetDeepLinkTimeoutRequest(0) }
        assertThrows(IllegalArgumentException::class.java) { SetUserPhoneRequest("44", "") }
    }

    @Test
    fun loggedEventReachesTheSdkAndTheListenerHearsSuccess() {
        var succeeded = false
        // Kind 8 joins the handler and request; the listener passed to invoke is the one the SDK
        // answers.
        CallbackDispatcher(8, handler, LogEventRequest("af_purchase", mapOf("af_revenue" to 9.99)))
            .invoke(AppsFlyerRequestListener { succeeded = true })
        assertTrue(succeeded)
        assertEquals(listOf("af_purchase" to mapOf("af_revenue" to 9.99)), sdk.events)
    }

    @Test
    fun inviteLinkIsBuiltFromTheGeneratorsInput() {
        var link: String? = null
        val generator = LinkGenerator("https://invite.example/abc").addParameter("pid", "friend")
        // Kind 9 takes the generator then the handler; the link is the generator's base with its
        // parameter appended as a query.
        CallbackDispatcher(9, generator, handler).invoke(LinkGenerator.ResponseListener { link = it })
        assertEquals("https://invite.example/abc?pid=friend", link)
    }

    @Test
    fun responseIsStoredAndTheWaitingCallReleased() {
        val ref = Ref.ObjectRef<RpcResponse>()
        val latch = CountDownLatch(1)
        // Kind 7 fills ref and counts the latch down to zero, releasing any waiter.
        CallbackDispatcher(7, ref, latch).invoke(RpcResponse.VoidSuccess)
        assertEquals(RpcResponse.VoidSuccess, ref.element)
        assertEquals(0L, latch.count)
    }

    @Test
    fun purchaseIsHandedToTheSdkWhichAnswersNotValidated() {
        val details = AFPurchaseDetails("token-1", "gold")
        val request = ValidateAndLogInAppPurchaseRequest(mapOf("campaign" to "winter"))
        val answers = mutableListOf<Pair<String, Boolean>>()
        // Invoke is expected to pass details and the additional parameters to the SDK, which
        // answers token-1 as not validated.
        PurchaseValidationCallback(handler, details, request)
            .invoke(AppsFlyerInAppPurchaseValidationCallback { token, validated -> answers += token to validated })
        assertEquals(listOf("token-1" to false), answers)
        assertEquals(listOf(details to mapOf("campaign" to "winter")), sdk.purchases)
    }

    @Test
    fun logLineReachesTheLogger() {
        // Kind 6 logs the message under the tag's name once given a logger.
        CallbackDispatcher(6, LogTag.GENERAL, "started").invoke(AFLoggerBase())
        assertEquals(listOf("started"), ShadowLog.getLogsForTag("GENERAL").map { it.msg })
    }

    private val recent = stringSetPreferencesKey("recent")

    /**
     * Records name into setKey through PurchaseValidationCallback, passing the key's name
     * alongside the key itself.
     */
    private fun record(prefs: MutablePreferences, name: String, setKey: Preferences.Key<Set<String>> = recent) =
        PurchaseValidationCallback(RecentEntryStore(), name, setKey.name, setKey).invoke(prefs)

    @Test
    fun newNameJoinsTheSetRaisesTheCountAndBecomesLast() {
        val prefs = mutablePreferencesOf()
        record(prefs, "alice")
        record(prefs, "bob")
        // Two distinct names fill the set, raise the count to two and leave the later one as last.
        assertEquals(setOf("alice", "bob"), prefs[recent])
        assertEquals(2L, prefs[RecentEntryStore.COUNT_KEY])
        assertEquals("bob", prefs[RecentEntryStore.LAST_NAME_KEY])
    }

    @Test
    fun lastNameRepeatedUnderAnotherSetMovesThere() {
        val prefs = mutablePreferencesOf()
        val older = stringSetPreferencesKey("older")
        record(prefs, "alice", older)
        // Recording alice again under recent empties the older set instead of deleting it, and the
        // count stays at one.
        record(prefs, "alice")
        assertEquals(emptySet<String>(), prefs[older])
        assertEquals(setOf("alice"), prefs[recent])
        assertEquals(1L, prefs[RecentEntryStore.COUNT_KEY])
    }

    @Test
    fun atTheCapTheSmallestStoredNameIsEvicted() {
        val prefs = mutablePreferencesOf()
        val older = stringSetPreferencesKey("older")
        prefs[older] = setOf("b", "a")
        prefs[recent] = setOf("c")
        prefs[RecentEntryStore.COUNT_KEY] = 29L
        // With the count at 29, recording d evicts the smallest stored name a from older, so d
        // joins recent while the count stays 29.
        record(prefs, "d")
        assertEquals(setOf("b"), prefs[older])
        assertEquals(setOf("c", "d"), prefs[recent])
        assertEquals(29L, prefs[RecentEntryStore.COUNT_KEY])
    }
}
