/*
 * Bundles many unrelated callback and helper roles into one class: each instance keeps an untyped
 * delegate, chosen by whichever constructor built it, plus a kind tag. Most members work by
 * casting delegate to the one type they need, so calling a member meant for another role fails
 * with ClassCastException. Only onSuccess and onFailure read kind; the other members ignore it.
 * Some roles keep state inside the delegate across calls: add and takeMax share one
 * MutableList<Int>, produce carries pointer history in a LongSparseArray from event to event, and
 * the hit-path members edit one MutableVector of child nodes.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import android.widget.EditText
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import androidx.collection.LongSparseArray
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import android.util.Log
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.video.internal.encoder.InputBuffer
import androidx.core.util.Preconditions
import java.util.concurrent.TimeUnit
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.view.menu.MenuBuilder
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.profileinstaller.ProfileInstaller
import coil.memory.MemoryCache
import com.google.common.util.concurrent.ListenableFuture
import com.google.crypto.tink.subtle.EngineWrapper
import okhttp3.Address
import okhttp3.Connection
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import com.ralletix.spareroomuk.R
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.net.CookieManager
import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException

open class ObjectAdapter : RoutePlanner2, CookieJar, FutureCallback<Any?>, AsyncFunction<Any?, Any?>, StrongMemoryCache2, ActivityResultCallback<ActivityResult>, MenuBuilder.Callback, ViewBoundsCallback, ProviderPolicy, ProfileInstaller.DiagnosticsCallback {
    // Selects which of the roles below this instance plays.
    @JvmField
    val kind: Int

    /**
     * Holds the object this instance forwards to. Its runtime type must match whichever member is
     * called. produce, add, takeMax and the hit-path members change it in place.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stores kind and delegate as given, with no check that they agree; fromCameraCharacteristics
     * builds through here with kind 0.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(source: List<*>) {
        kind = 24
        delegate = source
    }

    constructor(jsonParser: JsonParser) {
        kind = 5
        delegate = jsonParser
    }

    constructor(sessionManager: SessionManager) {
        kind = 15
        delegate = sessionManager
    }

    constructor(stripeRepository: com.stripe.android.networking.StripeRepository) {
        kind = 29
        delegate = stripeRepository
    }

    constructor(priceCalculator: PriceCalculator) {
        kind = 28
        delegate = priceCalculator
    }

    constructor(delegate: RoutePlanner2) {
        kind = 7
        this.delegate = delegate
    }

    /**
     * The CookieManager is wrapped in a JavaNetCookieJar, and loadForRequest and saveFromResponse
     * reach the manager only through that jar.
     */
    constructor(manager: CookieManager) {
        kind = 13
        delegate = JavaNetCookieJar(manager)
    }

    constructor(text: EditText) {
        kind = 1
        // Throws right away on a null EditText, before an EmojiEditTextHelper is built around it.
        Preconditions.checkNotNull(text, "editText cannot be null")
        delegate = EmojiEditTextHelper(text)
    }

    constructor(inputContentInfo: Any?) {
        kind = 11
        // The cast throws ClassCastException here for any argument that is neither null nor an
        // InputContentInfo; requestPermission relies on this type later.
        delegate = inputContentInfo as InputContentInfo?
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 14 gets no delegate. Kinds 19, 21 and 22 get the empty collections that the
        // hit-path, produce and heap members cast to. Any other kind gets a fresh
        // FrameMetricsTracker.
        delegate = when (kind) {
            14 -> null
            19 -> mutableVectorOf<HitPathNode>()
            21 -> LongSparseArray<PointerInputData2>()
            22 -> ArrayList<Int>()
            else -> {
                val tracker = FrameMetricsTracker()
                // The tracker starts with nine null SparseIntArray slots, an empty activity list,
                // a listener bound back to this tracker and trackingFlags 1; remove(activity)
                // later reads its activities and listener.
                tracker.metrics = arrayOfNulls<SparseIntArray>(9)
                tracker.activities = ArrayList<Any?>()
                tracker.listener = FrameMetricsListener(tracker)
                tracker.trackingFlags = 1
                tracker
            }
        }
    }

    constructor(action: () -> Any?) {
        kind = 6
        delegate = action
    }

    companion object {
        @JvmField var reflectedIsInstantApp: java.lang.reflect.Method? = null

        @JvmField
        var reflectedMethod: Method? = null

        @JvmStatic
        fun fromCameraCharacteristics(characteristics: CameraCharacteristicsCompat): ObjectAdapter {
            val sdk = Build.VERSION.SDK_INT
            var result: ObjectAdapter? = null
            // Dynamic range profiles are only read on API 33 and up. Older devices, and devices
            // that report none, fall through to an adapter with a null delegate; on API 31, for
            // example, the result is ObjectAdapter(0, null).
            if (sdk >= 33) {
                val profiles =
                    characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    Preconditions.checkState(sdk >= 33, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.")
                    result = ObjectAdapter(0, profiles)
                }
            }
            return result ?: ObjectAdapter(0, null)
        }
    }

    /**
     * runCatching turns any exception into a failed Result, including the one getOrThrow rethrows
     * from the repository's own Result. The api key travels in the request options, and the third
     * argument is an empty list.
     */
    suspend fun retrieve(apiKey: String, clientSecret: String): Result<com.stripe.android.model.StripeIntent?> = runCatching {
        (delegate as com.stripe.android.networking.StripeRepository).retrieveStripeIntent(clientSecret, com.stripe.android.core.networking.ApiRequest.Options(apiKey, null, null), emptyList()).getOrThrow()
    }

    /**
     * Returns false when the SessionManager holds no session; otherwise the session's own isActive
     * decides.
     */
    fun hasActiveSession(): Boolean {
        val session = (delegate as SessionManager).session ?: return false
        return session.isActive()
    }

    /**
     * Builds one snapshot of PointerInputChange values keyed by pointer id, pairing each pointer's
     * current state with what was stored for that id on the previous call. A pointer with no
     * history uses its own uptime and position as the previous values, with previousDown false, so
     * it reads as a new press. Example: pointer 4 down at uptime 100 with no history gives
     * previous uptime 100, the same position and not previously down; on the next event, the
     * stored uptime 100 becomes its previous time.
     */
    fun produce(event: PointerInputEvent2, positionCalculator: PositionCalculator2): PointerEventSnapshot {
        val pointers = event.pointers
        val changes = LongSparseArray<PointerInputChange>(pointers.size)
        for (index in 0 until pointers.size) {
            val pointer = pointers[index]
            val id = pointer.id
            val previousPointerData = delegate as LongSparseArray<PointerInputData2>
            val previousData = previousPointerData.get(id.value)
            val previousTime: Long
            val previousPosition: Offset
            val previousDown: Boolean
            if (previousData == null) {
                previousTime = pointer.uptime
                previousPosition = pointer.position
                previousDown = false
            } else {
                // History is stored in screen coordinates and converted back with the current
                // calculator, so the previous position is expressed in today's local space even if
                // the layout moved between events.
                previousPosition = positionCalculator.screenToLocal(previousData.positionOnScreen)
                previousTime = previousData.uptime
                previousDown = previousData.down
            }
            changes.put(
                pointer.id.value,
                PointerInputChange(
                    pointer.id, pointer.uptime, pointer.position, pointer.down, pointer.pressure,
                    previousTime, previousPosition, previousDown,
                    false, pointer.type, pointer.scrollDelta
                )
            )
            // Only pointers that are still down are remembered for the next event.
            if (pointer.down) {
                previousPointerData.put(pointer.id.value, PointerInputData2(pointer.uptime, pointer.positionOnScreen, pointer.down))
            } else {
                previousPointerData.remove(pointer.id.value)
            }
        }
        return PointerEventSnapshot(changes, event)
    }

    /**
     * Drops the first weak reference that points at this exact activity, then detaches the
     * tracker's listener from the activity's window. Breaking right after list.remove means the
     * iterator is never advanced over the changed list.
     */
    fun remove(activity: Activity) {
        val tracker = delegate as FrameMetricsTracker
        val activities = tracker.activities
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val reference: Reference<*> = iterator.next() as WeakReference<*>
            if (reference.get() === activity) {
                activities.remove(reference)
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(tracker.listener)
    }

    /**
     * Removes every detached child, sending it a cancel, and recurses into each attached child.
     * After a removal the index stays put, because the next node has shifted into that slot.
     * Example: with [A detached, B attached], A is removed, then B is checked at index 0.
     */
    fun removeDetachedNodes() {
        var index = 0
        while (true) {
            val children = delegate as MutableVector<HitPathNode>
            if (index >= children.size) {
                return
            }
            val node = children[index]
            if (!node.isAttached) {
                children.removeAt(index)
                node.dispatchCancel()
                continue
            }
            index++
            node.removeDetachedNodes()
        }
    }

    fun removeViewAt(index: Int) {
        // The child is fetched, told it is detached and has its animation cleared before
        // removeViewAt, because afterwards the index no longer points at it. A null child skips
        // those steps, but removeViewAt is still called.
        val recyclerView = delegate as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            recyclerView.onChildDetachedFromWindow(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    fun requestPermission() {
        (delegate as InputContentInfo).requestPermission()
    }

    // Max-heap: returns the largest value and removes every copy of it.
    fun takeMax(): Int {
        val list = delegate as MutableList<Int>
        if (list.size <= 0) {
            throw NoSuchElementException("Set is empty")
        }
        val value = list[0]
        // Each pass moves the last element to the root and sifts it down, swapping with the larger
        // child while that child is bigger. The loop repeats while the new root still equals
        // value. Example: [9,9,5,3] becomes [9,3,5] after the first pass and [5,3] after the
        // second, and 9 is returned.
        while (list.isNotEmpty() && list[0] == value) {
            list[0] = list.last()
            list.removeAt(list.size - 1)
            val size = list.size
            // Only indexes below size/2 have a left child at 2*index+1, so the sift stops there.
            val max = list.size ushr 1
            var index = 0
            while (index < max) {
                val indexValue = list[index]
                val right = (index + 1) * 2
                val left = right - 1
                val leftValue = list[left]
                // A right child exists only when right < size. The path goes right only if that
                // child is strictly larger than the left one; otherwise the left child is
                // compared.
                if (right < size) {
                    val rightValue = list[right]
                    if (rightValue > leftValue) {
                        if (rightValue > indexValue) {
                            list[index] = rightValue
                            list[right] = indexValue
                            index = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= indexValue) {
                    break
                }
                list[index] = leftValue
                list[left] = indexValue
                index = left
            }
        }
        return value
    }

    // Brings the room rent to the whole property's period (52 weeks per 12 months).
    fun convertRoomRent(wholePropertyRent: WholePropertyRent, roomRent: RoomRent): Pair<WholePropertyRentDetails, Int?> {
        // Uses no instance state. Matching periods pass the amount through unchanged; mismatched
        // periods convert and round up, and a null room amount stays null. Example: weekly 100
        // against a monthly property gives ceil(433.33) = 434; monthly 500 against a weekly
        // property gives ceil(115.38) = 116.
        val details = WholePropertyRentDetails(wholePropertyRent)
        val convertedAmount: Int? = when (wholePropertyRent.period) {
            is MonthlyRentPeriod -> when (roomRent.period) {
                is MonthlyRentPeriod -> roomRent.amount
                is WeeklyRentPeriod -> roomRent.amount?.let { Math.ceil(it * 52.0 / 12.0).toInt() }
            }
            is WeeklyRentPeriod -> when (roomRent.period) {
                is WeeklyRentPeriod -> roomRent.amount
                is MonthlyRentPeriod -> roomRent.amount?.let { Math.ceil(it * 12.0 / 52.0).toInt() }
            }
        }
        return Pair(details, convertedAmount)
    }

    fun firstEntryValue(): String {
        // Throws IndexOutOfBoundsException on an empty list; a null first entry comes back as the
        // text "null".
        return (delegate as List<*>).get(0).toString()
    }

    /**
     * This member and the other RoutePlanner2 members (plan, hasNext, isCanceled, deferredPlans,
     * address) forward unchanged to the wrapped planner.
     */
    override fun sameHostAndPort(url: HttpUrl): Boolean {
        return (this.delegate as RoutePlanner2).sameHostAndPort(url)
    }

    override fun apply(o: Any?): ListenableFuture<Any?> {
        // The function runs synchronously on the calling thread, and its result is wrapped in an
        // already completed future. An exception it throws escapes apply instead of failing the
        // future.
        return Futures.immediateFuture((this.delegate as androidx.arch.core.util.Function<Any?, Any?>).apply(o))
    }

    override val deferredPlans: ArrayDeque<RoutePlan>
        get() = (this.delegate as RoutePlanner2).deferredPlans

    override fun getParentEnd(): Int {
        val manager = delegate as RecyclerView.LayoutManager
        // The end edge is the width minus the right padding; for example, width 1080 with
        // paddingRight 24 gives 1056.
        return manager.width - manager.paddingRight
    }

    @Throws(IOException::class)
    override fun plan(): RoutePlan {
        return (this.delegate as RoutePlanner2).plan()
    }

    override fun hasNext(ef: Connection?): Boolean {
        return (this.delegate as RoutePlanner2).hasNext(ef)
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            3 -> {
                val inputBuffer = o as InputBuffer
                val mAudioEncBufInfo = delegate as EncoderImpl
                // The presentation time comes from the monotonic nanoTime clock converted to
                // microseconds, not from wall-clock time.
                val timestamp = TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
                // Termination is checked before the timestamp is set and again before end of
                // stream is marked; either check throws if the buffer was already submitted or
                // canceled.
                if (inputBuffer.terminationFuture.isDone) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                } else {
                    Preconditions.checkArgument(timestamp >= 0L)
                    inputBuffer.setPresentationTimeUs(timestamp)
                    if (inputBuffer.terminationFuture.isDone) {
                        throw IllegalStateException("The buffer is submitted or canceled.")
                    } else {
                        inputBuffer.setEndOfStream(true)
                        inputBuffer.submit()
                        // The wrapper stops a cancel on the returned future from cancelling the
                        // buffer's own termination future. The direct executor runs the callback
                        // on whichever thread completes that future.
                        val terminationFuture = Futures.nonCancellationPropagating(inputBuffer.terminationFuture)
                        val callback = EncodeTerminationCallback(2, this)
                        Futures.addCallback(terminationFuture, callback, CameraXExecutors.directExecutor())
                    }
                }
            }

            else -> {
                String.format("Released audio source successfully: 0x%x", (delegate as AudioSource).hashCode())
                Log.isLoggable("Recorder", 3)
            }
        }
    }

    override fun get(w: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    override fun trimMemory(i: Int) {
    }

    /**
     * The bitmap's allocationByteCount is passed to the weak cache as the entry size. Since get
     * returns null and trimMemory does nothing, this layer keeps no entries of its own.
     */
    override fun set(w: MemoryCache.Key, bitmap: Bitmap, map: Map<String, Any>) {
        val j = bitmap.allocationByteCount

        (delegate as WeakMemoryCache2)
            .set(
                w,
                bitmap,
                map,
                j
            )
    }

    /**
     * Takes the most recently added pending launch record and sends its request code, with the
     * result's code and data, to the fragment stored under the record's who. If there is no record
     * or no matching fragment, the result is dropped.
     */
    override fun onActivityResult(
        o: ActivityResult,
    ) {
        val result = o
        val fragmentManager = delegate as ScreenManager
        val remove = fragmentManager.pendingLaunches.pollLast() as LaunchRecord?
        if (remove != null) {

            val s = remove.who
            val fragment = fragmentManager.store.findByWho(s)
            if (fragment != null) {
                fragment.onActivityResult(
                    remove.requestCode,
                    result.resultCode,
                    result.data
                )
            }
        }
    }

    /**
     * For each known destination item, the analytics tracker is called first (with the current
     * user id, except for account) and then navigation runs; the post-ad item opens post-ad with
     * no tracker call. Returns true whenever delegate is non-null, even for an item id that no
     * branch matches, and false only when delegate is null.
     */
    override fun onMenuItemSelected(
        d: MenuBuilder,
        menuItem: MenuItem,
    ): Boolean {
        val navigationBar = delegate
        val listener = navigationBar
        val handled: Boolean
        if (listener != null) {
            val handler = listener as MainNavigationBar
            val itemId = menuItem.itemId
            handled = true
            val sessionManager = handler.sessionManager
            val tracker = handler.analyticsTracker
            if (itemId == R.id.homeFragment) {
                tracker.onHomeSelected(sessionManager.currentUserId())
                handler.navigateToDestination(R.id.homeFragment, null, menuItem)
            } else if (itemId == R.id.conversationsListFragment) {
                tracker.onConversationsSelected(sessionManager.currentUserId())
                // The conversations item navigates to the conversations nav graph id rather than
                // to the item's own id.
                handler.navigateToDestination(R.id.conversations_list_nav_graph, null, menuItem)
            } else if (itemId == R.id.accountFragment) {
                tracker.onAccountSelected()
                handler.navigateToDestination(R.id.accountFragment, null, menuItem)
            } else if (itemId == R.id.savedAdvertsListHostFragment) {
                tracker.onSavedAdvertsSelected(sessionManager.currentUserId())
                handler.navigateToDestination(R.id.savedAdvertsListHostFragment, null, menuItem, true)
            } else if (itemId == R.id.placeAdvertFragment) {
                handler.openPostAd()
            }
        } else {
            handled = false
        }
        return handled
    }

    /**
     * The child's start includes its left margin: the decorated left edge minus leftMargin, for
     * example 40 - 8 = 32.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams =
            view.layoutParams as RecyclerView.LayoutParams
        return (delegate as RecyclerView.LayoutManager).getDecoratedLeft(view) - layoutParams.leftMargin
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun newCipher(s: String): Any? {
        return (this.delegate as EngineWrapper<*>).getInstance(s, null)
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
    }

    /**
     * Whatever the code, it is stored on the receiver as its result code; the throwable is never
     * forwarded.
     */
    override fun onResultReceived(i: Int, throwable: Any?) {
        if (i != 6 && i != 7 && i != 8) {
        } else {
            val throwable2 = throwable as Throwable?
        }
        (this.delegate as ProfileInstallReceiver).setResultCode(i)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return (delegate as CookieJar).loadForRequest(url)
    }

    /**
     * Same split as onSuccess: kind 3 works with the encoder path, and any other kind needs an
     * AudioSource delegate.
     */
    override fun onFailure(throwable: Throwable) {
        when (kind) {
            3 -> {
                Log.e("EncoderImpl", "Unable to acquire InputBuffer.", throwable)
            }

            else -> {
                String.format("An error occurred while attempting to release audio source: 0x%x", (delegate as AudioSource).hashCode())
                Log.isLoggable("Recorder", 3)
            }
        }
    }

    override fun isCanceled(): Boolean {
        return (this.delegate as RoutePlanner2).isCanceled()
    }

    override fun getChildAt(i: Int): View? {
        return (this.delegate as RecyclerView.LayoutManager).getChildAt(i)
    }

    override fun onMenuModeChange(d: MenuBuilder) {
    }

    override fun getParentStart(): Int {
        return (this.delegate as RecyclerView.LayoutManager).paddingLeft
    }

    /**
     * Mirrors getChildStart: the decorated right edge plus rightMargin, for example 200 + 8 = 208.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams =
            view.layoutParams as RecyclerView.LayoutParams
        return (delegate as RecyclerView.LayoutManager).getDecoratedRight(view) + layoutParams.rightMargin
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        (delegate as CookieJar).saveFromResponse(url, cookies)
    }

    override val address: Address
        get() = (delegate as RoutePlanner2).address

    // Inserts into the max-heap unless the value sits at either end already.
    fun add(value: Int) {
        val list = delegate as MutableList<Int>
        // Only the root and the last slot are checked, so a duplicate that sits deeper in the heap
        // is still inserted; takeMax removes every copy of the maximum in any case.
        if (list.isNotEmpty() && (list[0] == value || list[list.size - 1] == value)) {
            return
        }
        var index = list.size
        list.add(value)
        // Sift-up moves smaller parents down one level and writes value once, at its final index;
        // ((index+1)>>>1)-1 is the parent of index. Example: adding 7 to [9,5,3] gives [9,7,3,5].
        while (index > 0) {
            val parent = ((index + 1) ushr 1) - 1
            val parentValue = list[parent]
            if (value <= parentValue) {
                break
            }
            list[index] = parentValue
            index = parent
        }
        list[index] = value
    }

    /**
     * Every child builds its cache even after one has reported a change, because the call sits to
     * the left of || changed. The result is true if any child changed.
     */
    fun buildCache(changes: LongSparseArray<PointerInputChange>, parentCoordinates: LayoutCoordinates, internalPointerEvent: PointerEventSnapshot, isInBounds: Boolean): Boolean {
        val children = delegate as MutableVector<HitPathNode>
        val size = children.size
        var changed = false
        if (size > 0) {
            val content = children
            var index = 0
            do {
                changed = content[index].buildCache(changes, parentCoordinates, internalPointerEvent, isInBounds) || changed
            } while (++index < size)
        }
        return changed
    }

    fun cleanUpHits(internalPointerEvent: PointerEventSnapshot) {
        val children = delegate as MutableVector<HitPathNode>
        // Walks from the end so that a removal never shifts children still to be visited; a child
        // holding no pointer ids is dropped.
        for (index in children.size - 1 downTo 0) {
            if (children[index].pointerIdCount == 0) {
                children.removeAt(index)
            }
        }
    }

}
