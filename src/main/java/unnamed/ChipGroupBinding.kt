/*
 * Multipurpose adapter whose behaviour depends on kind and on the untyped delegate it wraps. The
 * delegate can be a protobuf CodedOutputStream writer, a view-binding root, a Retrofit client,
 * SharedPreferences, a CountDownLatch, a selection controller, a pager holder, a WebView boundary
 * factory, a binder proxy or a settings-fetch state. Each constructor fixes kind and the type of
 * delegate, and every method casts delegate to the type its role expects. Calling a method on an
 * instance built for another role therefore fails with ClassCastException. kind also picks the
 * branch in finish, consume, getView and doExecute.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.google.android.gms.common.internal.Preconditions
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import androidx.appcompat.view.menu.MenuBuilder
import androidx.camera.core.ImageProxy
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import com.google.protobuf.CodedOutputStream as ProtoOutput
import com.google.protobuf.MessageLite
import com.google.protobuf.ByteString
import com.google.protobuf.LazyStringList
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.camera.core.ProcessingException
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import com.ralletix.spareroomuk.R

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import com.ralletix.model.business.User

/**
 * kind selects branches in the shared methods. delegate holds the wrapped object, and constructors
 * that build their own object assign it after the primary constructor has set it to null.
 */
class ChipGroupBinding(
    val kind: Int,
    var delegate: Any?
) : Serializer, BindingHolder, ReadyCallback, ItemConsumer, OutcomeListener, ViewAction, FutureResultCallback,
    ProgressTarget, WebViewProviderSource, RemoteCall, AnimationSpecSource, TextSelectionObserver, ErrorCallback,
    MenuBuilder.Callback, SuccessContinuation<Any?, Void?>, TaskCanceledListener, ViewSource {

    /**
     * Requires delegate to be a View. It fails for instances built around streams, latches or
     * other non-view objects.
     */
    override fun getRoot(): View = delegate as View

    /**
     * The second and third views are not kept; only the first becomes delegate.
     */
    constructor(view: View, secondView: View, thirdView: View, kind: Int) : this(kind, view)

    constructor(api: ServiceApi, request: ServiceRequest) : this(21, request)

    /**
     * Points the stream's writer property back at this instance, so the stream and this serializer
     * refer to each other.
     */
    constructor(output: ProtoOutput) : this(25, output) {
        output.writer = this
    }

    /**
     * Rejects a null value before it is stored as delegate.
     */
    constructor(value: WrappedValue) : this(29, value.also { Preconditions.checkNotNull(it) })

    constructor(deletePaymentMethodDialogFactory: DeletePaymentMethodDialogFactory) : this(10, deletePaymentMethodDialogFactory)

    /**
     * Builds a Retrofit client with a fixed base URL and a Gson converter. Calls go through
     * HttpCallFactory, which fetches the OkHttp client from the provider for each call.
     */
    constructor(gson: Gson, okHttpClient: ServiceProvider) : this(0, null) {
        val builder = Retrofit.Builder()
        builder.baseUrl("https://graph.facebook.com/v3.3/")
        val converterFactory = GsonConverterFactory.create(gson)
        (builder.converterFactories() as ArrayList<Any>).add(converterFactory)
        builder.callFactory(HttpCallFactory(okHttpClient))
        val client = builder.build()
        delegate = client
    }

    /**
     * kind 15 keeps a null delegate. kind 23 gets a single-count latch that finish, consume or
     * onError releases. Any other kind gets an empty insertion-ordered set.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            15 -> {
            }
            23 -> delegate = CountDownLatch(1)
            else -> delegate = LinkedHashSet<Any?>()
        }
    }

    constructor(frame: FrameLayout, widget: FrameLayout) : this(4, frame)

    /**
     * Stores the preferences as delegate, then creates the no-backup marker file if it is missing.
     * When the marker is newly created and the preferences are not empty, it clears them.
     */
    constructor(context: Context) : this(6, null) {
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        delegate = sharedPreferences
        // Files in the no-backup directory are not restored from backup, so a missing marker next
        // to non-empty preferences marks values that did not originate on this install.
        val file = ContextCompat.getNoBackupFilesDir(context)
        val markerFile = File(file, "com.google.android.gms.appid-no-backup")
        if (!markerFile.exists()) {
            try {
                // First run without the marker: drop stored values that may have come from a backup
                if (markerFile.createNewFile()) {
                    // The emptiness check and the clear each lock on this instance, so they do not
                    // interleave with other code that synchronizes on it.
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        synchronized(this) {
                            // commit writes synchronously, so the clear has finished before the
                            // constructor returns.
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // An IOException from creating the marker is swallowed. The message is only read
                // when debug logging is enabled, and the preferences are left as they were.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.message
                }
            }
        }
    }

    /**
     * first is the damping ratio and second the stiffness; the visibility threshold is fixed at
     * 0.01.
     */
    constructor(first: Float, second: Float) : this(16, FloatSpringSpec(first, second, 0.01f))

    /**
     * Writes the double's raw IEEE 754 bits as a fixed64 field, so 1.0 becomes 0x3FF0000000000000.
     * Like the other Long and Double writers here, it takes the value first and the field number
     * second, the reverse of the stream call.
     */
    fun writeDouble(value: Double, i: Int) {
        val stream = delegate as ProtoOutput
        stream.writeFixed64(i, value.toRawBits())
    }

    fun writeUInt32(i: Int, i2: Int) {
        val stream = delegate as ProtoOutput
        stream.writeUInt32(i, i2)
    }

    fun writeFixed32(i: Int, i2: Int) {
        val stream = delegate as ProtoOutput
        stream.writeFixed32(i, i2)
    }

    fun writeInt64(l: Long, i: Int) {
        val stream = delegate as ProtoOutput
        stream.writeInt64(i, l)
    }

    /**
     * Writes the float's raw 32 bits as a fixed32 field, so 1.0f becomes 0x3F800000.
     */
    fun writeFloat(i: Int, value: Float) {
        val stream = delegate as ProtoOutput
        stream.writeFixed32(i, value.toRawBits())
    }

    /**
     * Uses group encoding: a start-group tag (wire type 3), then the message body, then an
     * end-group tag (wire type 4) with the same field number.
     */
    fun writeGroup(i: Int, o: Any?, serializer: Any?) {
        val b = o as MessageLite
        val stream = delegate as ProtoOutput
        stream.writeTag(i, 3)
        b.writeTo(stream)
        stream.writeTag(i, 4)
    }

    fun writeSInt32(i: Int, i2: Int) {
        val stream = delegate as ProtoOutput
        stream.writeSInt32(i, i2)
    }

    fun writeUInt64(l: Long, i: Int) {
        val stream = delegate as ProtoOutput
        stream.writeUInt64(i, l)
    }

    /**
     * Writes a length-delimited field by hand: the tag (field shl 3 or 2), then the byte size,
     * then the body. For example, field 5 gives tag 42.
     */
    fun writeMessage(i: Int, o: Any?, serializer: Any?) {
        val b = o as MessageLite
        val stream = delegate as ProtoOutput
        stream.writeUInt32NoTag(i shl 3 or 2)
        stream.writeUInt32NoTag(b.serializedSize)
        b.writeTo(stream)
    }

    /**
     * A signed fixed32 uses the same encoding as fixed32, so the int's bits are written unchanged.
     */
    fun writeSFixed32(i: Int, i2: Int) {
        val stream = delegate as ProtoOutput
        stream.writeFixed32(i, i2)
    }

    fun writeSFixed64(l: Long, i: Int) {
        val stream = delegate as ProtoOutput
        stream.writeFixed64(i, l)
    }

    /**
     * Moves the IndexTarget held in delegate; flush later completes the move with finishMove.
     */
    override fun setIndex(i: Int) {
        val target = delegate as IndexTarget
        target.moveTo(i)
    }

    /**
     * kind 23 releases the latch. Every other kind treats delegate as a binder proxy and sends
     * transaction code 2 with flag 1, which is one-way, so no reply parcel is passed.
     */
    override fun finish() {
        when (kind) {
            23 -> (delegate as CountDownLatch).countDown()
            else -> {
                val connection = delegate as RemoteServiceHandle
                try {
                    val proxy: BaseBinderProxy = connection as RemoteServiceProxy
                    val parcel: Parcel = proxy.newParcel()
                    try {
                        proxy.remote.transact(2, parcel, null, 1)
                    } finally {
                        // The parcel is recycled even when transact throws; a RemoteException is
                        // then swallowed.
                        parcel.recycle()
                    }
                } catch (unused: RemoteException) {
                }
            }
        }
    }

    override fun onReady() {
    }

    /**
     * delegate must be the WebView provider factory boundary interface.
     */
    override fun getFeatures(): Array<String> {
        val webViewProviderFactoryBoundaryInterface = delegate as WebViewProviderFactoryBoundaryInterface
        return webViewProviderFactoryBoundaryInterface.getSupportedFeatures()
    }

    override fun flush() {
        (delegate as IndexTarget).finishMove()
    }

    /**
     * kind 9 forwards camera frames to a surface processor. Every other kind just releases the
     * latch.
     */
    override fun consume(value: Any?) {
        when (kind) {
            9 -> {
                val imageProxy = value as ImageProxy
                try {
                    val node = (delegate as AdvertRepository).primary as SurfaceProcessorHandle
                    // A node that is already released closes the frame, so its buffer is returned
                    // instead of being queued.
                    if (node.released.get()) {
                        imageProxy.close()
                    } else {
                        node.submit(
                            DelayedAction(node, 27, imageProxy),
                            PostAction(18, imageProxy)
                        )
                    }
                } catch (e: ProcessingException) {
                    // A ProcessingException is swallowed after only a log-level check, and the
                    // frame is not closed here.
                    Log.isLoggable("SurfaceProcessorNode", 6)
                }
            }
            else -> {
                (delegate as CountDownLatch).countDown()
            }
        }
    }

    /**
     * Starts a selection drag at offset l. It returns false on empty text or before a layout
     * result exists. Otherwise it gives haptic feedback, records l as the drag start, sets
     * dragIndex to -1, activates the controller and updates the selection.
     */
    override fun seekTo(l: Long, x: SelectionMode): Boolean {
        val controller = delegate as SelectionController
        if (controller.currentValue().content.text.length == 0) return false

        val layoutState = controller.layoutState
        if (layoutState != null && layoutState.layoutResult() != null) {
            val haptics = controller.haptics
            haptics?.perform()

            controller.dragStart = l
            controller.dragIndex = -1
            controller.setActive(true)

            // Passes the stored drag start with the flag true. seekToNoCallback passes false at
            // this position and leaves the drag state alone.
            SelectionController.updateSelection(controller, controller.currentValue(), controller.dragStart, true, false, x, false)

            return true
        }
        return false
    }

    /**
     * Ignores the index and always returns the one spring spec built in the constructor.
     */
    override fun get(i: Int): FloatAnimationSpec {
        val spring = delegate as FloatSpringSpec
        return spring
    }

    /**
     * Casts the reflection proxy returned by the provider to the support-library boundary
     * interface.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        val webViewProvider = delegate as WebViewProviderFactoryBoundaryInterface
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface::class.java, webViewProvider.getStatics()) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        val webViewProvider = delegate as WebViewProviderFactoryBoundaryInterface
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface::class.java, webViewProvider.getWebkitToCompatConverter()) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Completes the sink with null whatever the value is. A value that is not a ResultPayload
     * still makes the cast fail first.
     */
    override fun onResult(value: Any?) {
        val result = value as ResultPayload
        ((delegate as ResultHolder).source.sink as ResultSink).setResult(null)
    }

    override fun advancePage(v: View): Boolean {
        val viewPager2 = v as ViewPager2
        // The next index comes from the view passed in, but it is applied to the pager held by
        // delegate. The call returns true even when user input is disabled and nothing moves.
        val nextItem = viewPager2.currentItem + 1
        // The fourth field of the ConfigReader must hold the ViewPager2. Passing true animates the
        // page change.
        val viewPager = (delegate as ConfigReader).fourth as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(nextItem, true)
        }
        return true
    }

    /**
     * Same checks as seekTo, but with no haptics and no change to dragStart, dragIndex or the
     * active state. l is passed straight to the selection update.
     */
    override fun seekToNoCallback(l: Long, x: SelectionMode): Boolean {
        val controller = delegate as SelectionController
        if (controller.currentValue().content.text.length == 0) return false

        val layoutState = controller.layoutState
        if (layoutState != null && layoutState.layoutResult() != null) {
            SelectionController.updateSelection(controller, controller.currentValue(), l, false, false, x, false)
            return true
        }
        return false
    }

    /**
     * Returning false reports the item as not handled by this callback.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    // Writes the value as a plain varint, without zigzag encoding
    fun writeEnum(i: Int, i2: Int) {
        val stream = delegate as ProtoOutput
        // Negative values are sign-extended, as for int32.
        stream.writeEnum(i, i2)
    }

    /**
     * kind 4, 5 and 7 return the frame, constraint and plain view respectively; any other kind
     * expects a TextInputLayout.
     */
    override fun getView(): View = when (kind) {
        4 -> delegate as FrameLayout
        5 -> delegate as ConstraintLayout
        7 -> delegate as View
        else -> delegate as TextInputLayout
    }

    /**
     * kind 21 sends the stored request to the remote service together with a callback binder.
     * Other kinds call the wallet service with transaction code 19. Results come back through the
     * callback into rd.
     */
    override fun doExecute(km: ServiceClient, rd: ResultSink) {
        when (kind) {
            21 -> {
                val client = km as RemoteServiceClient
                val callback = ServiceCallback(rd, 0)
                val stub: BaseBinderProxy = client.getService() as RemoteServiceStub
                val request = delegate as ServiceRequest
                // Checked before anything is written into the parcel, so a null request fails
                // early.
                Preconditions.checkNotNull(request)
                val parcel = stub.obtainData()
                parcel.writeStrongBinder(callback)
                ParcelHelper.writeParcelable(parcel, request)
                stub.transactOneWay(2, parcel)
            }
            else -> {
                val e = delegate as ParcelableState
                val mz = km as WalletClient
                val bundle = mz.getOptionsBundle()
                bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
                val callback = WalletCallback(rd, 0)
                try {
                    val mm = mz.getService() as WalletService
                    val parcel = Parcel.obtain()
                    val interfaceToken = "com.google.android.gms.wallet.internal.IOwService"
                    // The interface token is written first, as binder calls expect, so the remote
                    // side can check which interface is being called.
                    parcel.writeInterfaceToken(interfaceToken)
                    ParcelHelper.writeTyped(parcel, e)
                    ParcelHelper.writeTyped(parcel, bundle)
                    parcel.writeStrongBinder(callback)
                    try {
                        // Flag 1 makes the call one-way, so it returns without waiting for the
                        // service. The parcel is recycled afterward in every case.
                        mm.remote.transact(19, parcel, null, 1)
                    } finally {
                        parcel.recycle()
                    }
                } catch (r: RemoteException) {
                    // A remote failure is reported through the same callback as an internal error,
                    // so rd still receives a result.
                    callback.onResult(Status.RESULT_INTERNAL_ERROR, null)
                }
            }
        }
    }

    /**
     * Only checks whether warning logging is on; the error is not passed on.
     */
    override fun onFailure(e: Throwable) {
        Log.isLoggable("SurfaceProcessorNode", 5)
    }

    /**
     * Fetches crash-reporting settings over HTTP. When JSON comes back, it parses it, caches it
     * with an expiry, saves the instance identifier, and publishes the parsed settings to an
     * AtomicReference and a result sink. It always returns a task already completed with null,
     * even when the fetch fails.
     */
    @Throws(JSONException::class)
    override fun then(o: Any?): Task<Void?> {
        val v = o as Void?
        val e = delegate as SnapshotBuilder2
        val d = e.pssOrRam as AlertCheckBoxBinding4
        val c = e.reasonCodeOrCores as Draft2
        var writer: FileWriter? = null
        var settingsJson: JSONObject? = null
        try {
            val queryParams = AlertCheckBoxBinding4.buildQueryParams(c)
            d.requestFactory as HttpRequestFactory
            val request = HttpGetRequest(d.url as String, queryParams)
            val headers = request.headers as HashMap<String, String>
            headers["User-Agent"] = "Crashlytics Android SDK/19.0.0"
            headers["X-CRASHLYTICS-DEVELOPER-TOKEN"] = "YOUR_CRASHLYTICS_DEVELOPER_TOKEN"
            AlertCheckBoxBinding4.applyHeaders(request, c)
            Log.isLoggable("FirebaseCrashlytics", 3)
            queryParams.toString()
            Log.isLoggable("FirebaseCrashlytics", 2)
            // An IOException leaves settingsJson null, so nothing is parsed, cached or published,
            // and the sink is not completed.
            settingsJson = d.parseJson(request.execute())
        } catch (ignored: IOException) {
        }

        if (settingsJson != null) {
            val importanceOrState = e.importanceOrState as CountryItemInflater3
            // A settings_version of 3 selects SettingsComponent(24); any other version uses the
            // fallback parser. A JSON without that key throws JSONException, which the method
            // declares.
            val parsed = (if (settingsJson.getInt("settings_version") != 3) FallbackSettingsComponent(22) else SettingsComponent(24))
                .parse(importanceOrState.timeSource as SettingsComponent, settingsJson)
            val expiresAt = parsed.expiresAtMillis
            val cache = e.buildId as BehaviorDelegate
            Log.isLoggable("FirebaseCrashlytics", 2)
            try {
                // expires_at is added before writing, so the cached file carries its own expiry.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cache.cacheFile as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (ignored: Exception) {
            } finally {
                // Write failures are swallowed and do not stop the instance id being saved or the
                // settings being published.
                IoHelper.closeQuietly(writer)
            }
            settingsJson.toString()
            Log.isLoggable("FirebaseCrashlytics", 3)
            val instanceId = c.instanceId as String
            val context = e.rssOrDiskSpace as Context
            // apply writes asynchronously, unlike the commit in the preferences constructor.
            val editor = context.getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (e.timestampOrSimulator as AtomicReference<Any?>).set(parsed)
            ((e.buildIdMappings as AtomicReference<*>).get() as ResultSink).setResult(parsed)
        }
        return Tasks.forResult(null)
    }

    /**
     * Also releases the latch on error, so a waiter is not left blocked when the operation fails.
     */
    override fun onError(e: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Notifies the window callback. If the overflow menu is showing, the panel is reported closed;
     * otherwise it is opened only when onPreparePanel accepts the menu.
     */
    override fun onMenuModeChange(d: MenuBuilder) {
        val e = delegate as ToolbarPanelHost
        val q = e.toolbar.isOverflowMenuShowing
        val g = e.windowCallback
        if (q) {
            g.onPanelClosed(108, d)
        } else if (g.onPreparePanel(0, null, d)) {
            g.onMenuOpened(108, d)
        }
    }

    // Zigzag-encodes the value before writing it
    fun writeSInt64(l: Long, i: Int) {
        val stream = delegate as ProtoOutput
        // (l shr 63) is all ones for negatives and zero otherwise, so -1 gives (-1) xor (-2) = 1
        // and 1 gives 0 xor 2 = 2.
        stream.writeUInt64(i, (l shr 63) xor (l + l))
    }

    /**
     * Elements of a plain list must be Strings. LazyStringList elements are read raw and written
     * as strings or bytes, whichever form they are stored in.
     */
    fun writeStringList(i: Int, list: List<*>) {
        val stream = delegate as ProtoOutput
        if (list !is LazyStringList) {
            for (index in list.indices) {
                stream.writeString(i, list[index] as String)
            }
        } else {
            val lazyList = list as LazyStringList
            for (index in list.indices) {
                val rawElement = lazyList.getRaw(index)
                if (rawElement is String) {
                    stream.writeString(i, rawElement)
                } else {
                    stream.writeBytes(i, rawElement as ByteString)
                }
            }
        }
    }

    fun writeInt32(i: Int, i2: Int) {
        val stream = delegate as ProtoOutput
        stream.writeInt32(i, i2)
    }

    fun writeFixed64(l: Long, i: Int) {
        val stream = delegate as ProtoOutput
        stream.writeFixed64(i, l)
    }

    /**
     * The shifted field number is the tag for wire type 0 (varint), so field 2 gives tag 16. A
     * single 0 or 1 byte follows.
     */
    fun writeBool(i: Int, z: Boolean) {
        val stream = delegate as ProtoOutput
        stream.writeUInt32NoTag(i shl 3)
        stream.write(if (z) 1.toByte() else 0.toByte())
    }

    fun writeBytes(i: Int, lb: ByteString) {
        val stream = delegate as ProtoOutput
        stream.writeBytes(i, lb)
    }

    /**
     * Each element must be a ByteString and is written as a separate field with the same number.
     */
    fun writeBytesList(i: Int, list: List<*>) {
        for (index in list.indices) {
            val lb = list[index] as ByteString
            (delegate as ProtoOutput).writeBytes(i, lb)
        }
    }

    companion object {
        /**
         * Inflates the layout without attaching it to parent. A null root throws, and the root
         * must be a ConstraintLayout, which gives a kind 5 binding.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: RecyclerView?): ChipGroupBinding {
            val rootView: View? = inflater.inflate(R.layout.space, parent, false)
            if (rootView == null) {
                throw NullPointerException("rootView")
            }
            return ChipGroupBinding(5, rootView as ConstraintLayout)
        }

        /**
         * Only a one-character code is looked up; a null, empty or longer code gives
         * UNINITIALIZED. The result is a kind 28 binding.
         */
        @JvmStatic
        fun fromCode(code: String?): ChipGroupBinding {
            val state = if (!TextUtils.isEmpty(code) && code!!.length <= 1) SettingStates.fromChar(code[0]) else SettingState.UNINITIALIZED
            return ChipGroupBinding(28, state)
        }
    }
}
