/*
 * Robolectric tests of MultiHandler, whose integer argument selects which behaviour its shared
 * interfaces perform. The tests cover loading stored transport contexts, encoding payloads,
 * platform details, component instances, media readers, geocoder calls and replies, scan failures,
 * inset padding, link parameters and task continuations. Each test drives one interface with the
 * kinds that matter.
 */
package app.plugin

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.view.View
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportFactory
import container.DependencyContainer
import contexts.Contexts
import defaults.DefaultMediaReader
import executors.MainThreadExecutor
import fragmented.FragmentedMediaReader
import insets.WindowInsetsState
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import parser.ParserOptions
import payload.MessagePayload
import pigeon.ChannelError
import priority.PriorityCodes
import replies.Reply

@RunWith(RobolectricTestRunner::class)
class MultiHandlerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * An in-memory database built from the transport_schema.sql test resource; execSQL runs one
     * statement at a time, so the script is split on semicolons and blank pieces are skipped.
     */
    private fun database(): SQLiteDatabase {
        val db = SQLiteDatabase.create(null)
        val schema = javaClass.classLoader!!.getResource("transport_schema.sql")!!.readText()
        schema.split(';').filter { it.isNotBlank() }.forEach { db.execSQL(it) }
        return db
    }

    private fun SQLiteDatabase.context(id: Int, backend: String, priority: Int, extras: String?, events: Int) {
        execSQL("INSERT INTO transport_contexts VALUES (?, ?, ?, ?)", arrayOf(id, backend, priority, extras))
        repeat(events) { execSQL("INSERT INTO events (context_id) VALUES (?)", arrayOf(id)) }
    }

    @Test
    fun contextsWithStoredEventsAreLoadedOnceEach() {
        val db = database()
        // cct has three events, log one and idle none, so only cct and log should load, each once
        // despite cct's three events.
        db.context(1, "cct", 1, "aGk=", 3)
        db.context(2, "log", 2, null, 1)
        db.context(3, "idle", 0, null, 0)
        @Suppress("UNCHECKED_CAST")
        val loaded = (MultiHandler(0).apply(db) as List<Contexts>).sortedBy { it.backendName }
        assertEquals(listOf("cct", "log"), loaded.map { it.backendName })
        assertEquals(listOf(PriorityCodes.VERY_LOW, PriorityCodes.HIGHEST), loaded.map { it.priority })
        // The extras text stored for cct must come back as the bytes of hi; a null column stays
        // null.
        assertArrayEquals("hi".toByteArray(), loaded[0].extras)
        assertNull(loaded[1].extras)

        // Priority 9 is no PriorityCodes code, so loading once this context has an event must
        // throw IllegalArgumentException.
        db.context(4, "broken", 9, null, 1)
        assertThrows(IllegalArgumentException::class.java) { MultiHandler(0).apply(db) }
        db.close()
    }

    @Test
    fun messagingPayloadIsEncodedToBytes() {
        // Expected layout: the id via writeUTF, the entry count as an int, then each key and value
        // via writeUTF, read back here in that order.
        val bytes = MultiHandler(20).apply(MessagePayload("m-1", mapOf("title" to "Hi"))) as ByteArray
        val input = DataInputStream(ByteArrayInputStream(bytes))
        assertEquals("m-1", input.readUTF())
        assertEquals(1, input.readInt())
        assertEquals("title" to "Hi", input.readUTF() to input.readUTF())
    }

    @Test
    fun platformInfoTellsFormFactorOrInstaller() {
        val packages = shadowOf(context.packageManager)
        assertEquals("", MultiHandler(0).getPlatformInfo(context))
        assertEquals("", MultiHandler(1).getPlatformInfo(context))
        packages.setSystemFeature("android.hardware.type.automotive", true)
        packages.setSystemFeature("android.hardware.type.embedded", true)
        // With automotive and embedded both declared, kind 0 answers auto, so automotive takes
        // precedence.
        assertEquals("auto", MultiHandler(0).getPlatformInfo(context))
        context.packageManager.setInstallerPackageName(context.packageName, "com.store app/beta")
        // Kind 1 reports the installer name with the space and the slash each turned into an
        // underscore.
        assertEquals("com.store_app_beta", MultiHandler(1).getPlatformInfo(context))
    }

    @Test
    fun componentInstancesAreProvidedByKind() {
        val container = DependencyContainer(context)
        // Kinds 13 to 15 must hand back the very instances held by ExecutorsRegistrar's fields,
        // not new ones.
        assertSame(ExecutorsRegistrar.a.get(), MultiHandler(13).provideInstance(container))
        assertSame(ExecutorsRegistrar.c.get(), MultiHandler(14).provideInstance(container))
        assertSame(ExecutorsRegistrar.b.get(), MultiHandler(15).provideInstance(container))
        // Kinds 22 and 23 and the default kind give transport factories with destinations batch,
        // legacy and default.
        val destinations = listOf(22, 23, 0).map { (MultiHandler(it).provideInstance(container) as TransportFactory).destination }
        assertEquals(listOf("batch", "legacy", "default"), destinations)

        // The command records whether it ran on the main looper; it only runs once that looper is
        // idled.
        var ran = false
        (MultiHandler(16).provideInstance(container) as MainThreadExecutor).execute { ran = Looper.myLooper() == Looper.getMainLooper() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)

        val components = listOf(Component.of("value", String::class.java))
        assertSame(components, MultiHandler(0).registrarComponents(ComponentRegistrar { components }))
    }

    @Test
    fun mediaReadersAreChosenByKind() {
        val fragmented = MultiHandler(27).createInitializers().single() as FragmentedMediaReader
        assertSame(ParserOptions.DEFAULT, fragmented.options)
        // Kind 27 gives one fragmented reader with the shared default options and flags 16; other
        // kinds give one default reader.
        assertEquals(16, fragmented.flags)
        assertTrue(MultiHandler(0).createInitializers().single() is DefaultMediaReader)
    }

    @Test
    fun geocoderPlatformCallsAreAnswered() {
        val replies = mutableListOf<Any?>()
        MultiHandler(7).handleReply(null, Reply { replies += it })
        MultiHandler(0).handleReply(null, Reply { replies += it })
        // Kind 7 replies with a one-element list; the default kind replies with a list whose first
        // element names UnsupportedOperationException.
        assertEquals(listOf(35L), replies[0])
        assertEquals("UnsupportedOperationException", (replies[1] as List<*>)[0])
    }

    @Test
    fun geocodeRepliesAreDecodedForTheCallback() {
        val outcomes = mutableListOf<Result<Unit>>()
        val callback: (Result<Unit>) -> Unit = { outcomes += it }
        // A list holding only null is read as success; a three-element list is read as an error
        // code, message and details.
        MultiHandler(callback, 8).onGeocodeReply(listOf(null))
        MultiHandler(callback, 8).onGeocodeReply(listOf("denied", "no access", null))
        // A reply that is not a list gives a channel-error whose message ends with the listener's
        // channel name.
        MultiHandler(callback, 9).onGeocodeReply("unreachable")
        assertTrue(outcomes[0].isSuccess)
        assertEquals("denied", (outcomes[1].exceptionOrNull() as ChannelError).code)
        val unreachable = outcomes[2].exceptionOrNull() as ChannelError
        assertEquals("channel-error", unreachable.code)
        assertTrue(unreachable.message!!.endsWith("GeocodeListener.onGeocode'."))
    }

    @Test
    fun failedScanIsLogged() {
        val error = IllegalStateException("camera busy")
        MultiHandler(0).onFailure(error)
        assertSame(error, ShadowLog.getLogsForTag("BarcodeCaptureActivity").single().throwable)
    }

    @Test
    fun cropScreenIsPaddedByTheInsets() {
        val view = View(context)
        val insets = WindowInsetsState(1, 2, 3, 4)
        // The same insets object is returned after each side is copied into the view's padding.
        assertSame(insets, MultiHandler(0).applyWindowInsets(view, insets))
        assertEquals(listOf(1, 2, 3, 4), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
    }

    @Test
    fun linkParametersAreRead() {
        val parameters = MultiHandler(0).fetch(Uri.parse("https://link.example/go?pid=email&c=winter"))
        assertEquals(mapOf("pid" to "email", "c" to "winter"), parameters)
    }

    @Test
    fun taskContinuationAnswersByKind() {
        // A completed task continues to 403 under kind 18 and to -1 under the default kind.
        assertEquals(403, MultiHandler(18).then(Tasks.forResult("done")))
        assertEquals(-1, MultiHandler(0).then(Tasks.forResult("done")))
    }
}
