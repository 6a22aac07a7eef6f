/*
 * Groups unrelated callback implementations in one class, and the constructor's kind value picks
 * the branch that each method runs. Methods that ignore kind behave the same for every instance.
 * Data passes only through arguments and return values, except the optional reply callback: the
 * two-argument constructor stores it and onGeocodeReply later invokes it. The branches encode a
 * message payload to bytes, read transport contexts from a database, pick media readers, describe
 * the device form factor or installer, supply executors and transport objects, and answer platform
 * channel calls with success or error lists.
 */
package app.plugin

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View

import builder.ContextBuilder

import com.amolg.flutterbarcodescanner.BarcodeCaptureActivity
import com.appsflyer.internal.AFe1mSDK
import com.appsflyer.internal.AFf1zSDK
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.yalantis.ucrop.UCropActivity

import container.DependencyContainer

import contexts.Contexts

import defaults.DefaultMediaReader

import executors.MainThreadExecutor

import fragmented.FragmentedMediaReader

import handlers.ReplyHandler
import handlers.ReplyListener

import insets.WindowInsetsListener
import insets.WindowInsetsState

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList

import media.MediaReader
import media.MediaReaderFactory

import parser.ParserOptions

import payload.MessagePayload

import pigeon.ChannelError

import platform.PlatformInfoExtractor

import priority.PriorityCodes

import registry.InstanceFactory
import registry.RegistrarProcessor

import replies.Reply

import store.StoreFunction

import transform.PayloadTransform

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour.
 */
class MultiHandler(@JvmField val kind: Int) :
    PayloadTransform,
    OnFailureListener,
    InstanceFactory,
    ReplyHandler,
    ReplyListener,
    RegistrarProcessor,
    AFe1mSDK,
    Continuation<Any, Any>,
    PlatformInfoExtractor,
    WindowInsetsListener,
    MediaReaderFactory,
    StoreFunction {

    /**
     * Ignores kind and returns the registrar's component list as it stands.
     */
    override fun registrarComponents(registrar: ComponentRegistrar): List<Component<*>> = registrar.components
    /**
     * The first argument is the callback that receives each decoded geocode reply.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(callback: Any?, kind: Int) : this(kind) { this.callback = callback as ((Result<Unit>) -> Unit)? }

    /**
     * Stays null when the one-argument constructor is used, and then onGeocodeReply delivers
     * nothing.
     */
    private var callback: ((Result<Unit>) -> Unit)? = null


    /**
     * Only kind 18 yields 403, every other kind yields -1, and the task itself is never inspected.
     */
    override fun then(task: Task<Any>): Any {
        return when (kind) {
            18 -> 403
            else -> -1
        }
    }

    /**
     * Kind 20 serializes a MessagePayload to bytes. Every other kind treats the input as an open
     * SQLite database and returns the transport contexts built from its rows.
     */
    override fun apply(input: Any?): Any {
        return when (kind) {
            20 -> {
                val response = input as MessagePayload
                val serializer = com.google.firebase.messaging.t_2.a
                val outputStream = ByteArrayOutputStream()
                try {
                    // An IOException is swallowed, so the caller gets whatever bytes were written
                    // before it, possibly an empty array.
                    serializer.encode(outputStream, response)
                } catch (ignored: IOException) {
                }
                outputStream.toByteArray()
            }

            else -> {
                // Load every transport context that has stored events
                val db = input as SQLiteDatabase
                // The distinct keyword stops a context from repeating once for each of its events.
                // Columns are then read by position, so the select order of id, backend_name,
                // priority and extras must stay in step with the getters below.
                val cursor = db.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf()
                )
                val contexts: MutableList<Any?> = ArrayList<Any?>()
                // The finally block closes the cursor even if building a context throws. The list
                // is returned only after every row has been read.
                try {
                    while (cursor.moveToNext()) {
                        val contextBuilder: ContextBuilder = Contexts.newBuilder()
                        contextBuilder.setBackendName(cursor.getString(1))
                        // The stored integer is mapped back to a priority value through
                        // PriorityCodes.
                        contextBuilder.priority = PriorityCodes.fromCode(cursor.getInt(2))
                        val encodedExtras: String? = cursor.getString(3)
                        // Extras are stored as Base64 text, and a null column gives null extras
                        // rather than an empty array.
                        contextBuilder.extras = if (encodedExtras == null) null else Base64.decode(encodedExtras, Base64.DEFAULT)
                        contexts.add(contextBuilder.build())
                    }
                    contexts
                } finally {
                    cursor.close()
                }
            }
        }

    }

    /**
     * Logs the failure with its exception under the BarcodeCaptureActivity tag, whatever the kind.
     */
    override fun onFailure(e: Exception) {
        BarcodeCaptureActivity.X
        Log.e(
            "BarcodeCaptureActivity",
            "Barcode scanning failed", e
        )

    }

    /**
     * Kind 27 yields a single fragmented reader built with default parser options and 16, and
     * every other kind yields a single default reader.
     */
    override fun createInitializers(): Array<MediaReader?> {
        return when (kind) {
            27 -> arrayOf<MediaReader?>(FragmentedMediaReader(ParserOptions.DEFAULT, 16))
            else -> arrayOf<MediaReader?>(DefaultMediaReader())
        }
    }

    /**
     * Kind 0 reports the form factor from system features, checked in the order tv, watch, auto,
     * embedded. A device that declares several gets the first match, and a device that declares
     * none gets an empty string.
     */
    override fun getPlatformInfo(context: Context): String {
        return when (kind) {
            0 -> {
                val sdkInt = Build.VERSION.SDK_INT
                if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
                else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
                else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
                else if (sdkInt >= Build.VERSION_CODES.O && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
                else ""
            }
            else -> {
                // Other kinds look up the package that installed this app. When the package
                // manager reports none, the result is an empty string and the registrar helper is
                // not called.
                val installerPackageName = context.packageManager
                    .getInstallerPackageName(context.packageName)
                if (installerPackageName != null) com.google.firebase.FirebaseCommonRegistrar.a(
                    installerPackageName
                ) else ""
            }
        }
    }


    override fun fetch(uri: Uri): MutableMap<String?, String?> {
        return AFf1zSDK.a(uri)
    }

    /**
     * Kinds 22 and 23 and any unlisted kind get a value that a TransportRegistrar helper builds
     * from the container. Kinds 13, 14 and 15 each call get() on a different ExecutorsRegistrar
     * field, and kind 16 returns the single MainThreadExecutor instance.
     */
    override fun provideInstance(container: DependencyContainer): Any {
        return when (kind) {
            23 -> TransportRegistrar.b(container)
            13 -> ExecutorsRegistrar.a.get()
            14 -> ExecutorsRegistrar.c.get()
            15 -> ExecutorsRegistrar.b.get()
            22 -> TransportRegistrar.c(container)
            16 -> {
                ExecutorsRegistrar.a
                MainThreadExecutor.INSTANCE
            }

            else -> TransportRegistrar.a(container)
        }
    }

    override fun applyWindowInsets(view: View, windowInsets: WindowInsetsState): WindowInsetsState {
        return UCropActivity.k(view, windowInsets)
    }

    // The outcome is handed to the callback given to the two-argument constructor.
    override fun onGeocodeReply(reply: Any?) {
        // Kind 8 answers for the onError channel and all other kinds for the onGeocode channel.
        // Both branches follow the same rule.
        callback?.invoke(when (kind) {
            // A list with more than one element is read as code, message and details at indices 0
            // to 2 and becomes a failure. A list of zero or one element, e.g. [null], means
            // success, and a non-list reply means the channel could not be reached.
            8 -> if (reply is List<*>) {
                if (reply.size > 1) {
                    Result.failure<Unit>(ChannelError(reply[0] as String, reply[1] as String, reply[2] as String?))
                } else {
                    Result.success(Unit)
                }
            } else {
                Result.failure<Unit>(ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.GeocodeListener.onError'.", ""))
            }

            else -> if (reply is List<*>) {
                if (reply.size > 1) {
                    Result.failure<Unit>(ChannelError(reply[0] as String, reply[1] as String, reply[2] as String?))
                } else {
                    Result.success(Unit)
                }
            } else {
                Result.failure<Unit>(ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.GeocodeListener.onGeocode'.", ""))
            }
        })
    }

    /**
     * Kind 7 replies with a one-element list that holds the SDK level as a Long, e.g. [33] on API
     * 33. Any other kind replies with a three-element error list.
     */
    override fun handleReply(message: Any?, reply: Reply) {
        if (kind == 7) {
            val list: List<Any?> = try {
                listOf(Build.VERSION.SDK_INT.toLong())
            } catch (throwable: Throwable) {
                // A ChannelError keeps its own code, message and details. Any other throwable is
                // flattened into its class name, its text and a cause-and-stack-trace string, the
                // three-slot shape that onGeocodeReply reads.
                if (throwable is ChannelError) {
                    listOf(throwable.code, throwable.message, throwable.details)
                } else {
                    listOf(throwable.javaClass.simpleName, throwable.toString(), "Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}")
                }
            }
            reply.send(list)
        } else {
            // The exception is created only to fill the error list and is never thrown, so the
            // caller always receives the failure form.
            val exception: Throwable = UnsupportedOperationException("Call references class `android.location.Geocoder.GeocodeListener`, which requires api version 33.")
            reply.send(listOf(exception.javaClass.simpleName, exception.toString(), "Cause: ${exception.cause}, Stacktrace: ${Log.getStackTraceString(exception)}"))
        }
    }
}
