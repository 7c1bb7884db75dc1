/*
 * Bundles two collaborators in the untyped fields first and second plus an integer tag, and each
 * constructor stores a different pair, so one class acts as encoder-profile filter, bitmap memory
 * cache, view-holder record store, span lookup table, window-insets listener, LiveData wrapper and
 * more. Methods cast first and second to the types their role expects, so a method only works on
 * an instance built by the matching constructor and otherwise fails at the cast. Where several
 * roles share one interface method, onSuccess, onFailure, onApplyWindowInsets and toString branch
 * on tag.
 */
package unnamed

import androidx.collection.SimpleArrayMap
import androidx.compose.runtime.saveable.SaverScope
import androidx.core.view.ViewCompat
import com.google.android.material.internal.ViewUtils
import android.util.Log
import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.collection.LongSparseArray
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.EncoderProfilesProxy
import androidx.camera.core.impl.Quirks
import coil.memory.MemoryCache
import androidx.core.graphics.Insets as InsetValues
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralletix.spareroomuk.R

import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.Continuation
import androidx.lifecycle.LifecycleOwner

class UrgentInfoBinding : EncoderProfilesProvider, CardRangeSource, StrongMemoryCache2, ViewRootHolder, OnApplyWindowInsetsListener, FutureCallback<Any?> {
    /**
     * Selects the branch where several roles share one interface method; some constructors take it
     * as given, the others fix it, for example 3 for profile filtering and 0 for the bitmap cache.
     */
    @JvmField
    var tag = 0
    /**
     * Role-dependent payload whose type is fixed by the constructor used; it stays null after the
     * (tag, isFailure) constructor.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    /**
     * Tags 15 and 16, which onSuccess and onFailure handle, can only be set through this or the
     * other constructors that take tag as a parameter.
     */
    constructor(tag: Int, first: Any?, second: Any?, fullFill: Boolean) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    constructor(tag: Int, isFailure: Boolean) {
        this.tag = tag
    }

    /**
     * Argument order is the reverse of field order: the first argument lands in second and the
     * third in first.
     */
    constructor(first: Any?, tag: Int, second: Any?) {
        this.tag = tag
        this.second = first
        this.first = second
    }

    /**
     * Tag 13: keeps the app's Resources in first and, in second, the package name that owns a
     * known string resource, so getStringResource can look up strings by name in that package.
     * Fails fast on a null context.
     */
    constructor(context: Context) {
        tag = 13
        Preconditions.checkNotNull(context)
        val resources = context.resources
        first = resources
        second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    /**
     * Tag 14: stores an insets listener and the view's initial relative padding for the non-26
     * branch of onApplyWindowInsets.
     */
    constructor(icon: ViewUtils.OnApplyWindowInsetsListener, background: ViewUtils.RelativePadding) {
        tag = 14
        first = icon
        second = background
    }

    constructor(rentSplitAmountValidator: ObjectAdapter, draftAdvertDao: DraftAdvertDao) {
        tag = 6
        first = rentSplitAmountValidator
        second = draftAdvertDao
    }

    constructor(sessionManager: SessionManager2, userPrefsDao: UserPreferencesStore) {
        tag = 9
        first = sessionManager
        second = userPrefsDao
    }

    /**
     * Tag 3: wraps another profile provider and keeps only the resolution quirks of that class
     * from quirks, turned into the ResolutionFilter that getAll and hasProfile consult.
     */
    constructor(specs: EncoderProfilesProvider, quirks: Quirks) {
        tag = 3
        first = specs
        val list = quirks.getAll(CamcorderProfileResolutionQuirk::class.java)
        second = ResolutionFilter(list)
    }

    constructor(executor: ExecutorService) {
        tag = 2
        second = androidx.collection.ArrayMap<Any?, Any?>(0)
        first = executor
    }

    /**
     * Tag 0: strong bitmap cache bounded by maxSize, with weakCache taking bitmaps too large for
     * it; the LRU cache also receives this instance.
     */
    constructor(maxSize: Int, weakCache: WeakMemoryCache2) {
        tag = 0
        first = weakCache
        second = BitmapLruCache(maxSize, this)
    }

    /**
     * Tag 24: a single ThemeColors3 is created here and reused by findViewInBounds and
     * findViewHolder, which overwrite its fields on every call, so a result must be read before
     * the next call.
     */
    constructor(callback: Container2) {
        tag = 24
        first = callback
        val bounds = ThemeColors3()
        bounds.flags = 0
        second = bounds
    }

    /**
     * Tags 12, 20, 21, 25 and 28 get role-specific pairs; any other tag gets two empty
     * LinkedHashMaps. Tag 25 is the view-holder record store used by putPostCallback,
     * takeCallback, clearFirstFlag and removeHolder, and tag 12 backs accountRanges and
     * loadingState.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            12 -> {
                first = StaticAccountRanges()
                second = MutableValueSource(1, false)
            }
            20 -> {
                first = TaggedContainer(28, false)
                second = EntryRegistry()
            }
            21 -> {
                first = ErrorHandlerFactory(1)
                second = ValueBuffer()
            }
            25 -> {
                first = SimpleArrayMap<Any?, Any?>()
                second = LongSparseArray<Any?>()
            }
            28 -> {
                first = ReferenceArray(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            else -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Tag 8: the table names go to first and the handler to second; onInvalidated only touches
     * second.
     */
    constructor(tracker: AdvertActionHandler, tables: Array<String>) {
        tag = 8
        second = tracker
        first = tables
    }

    /**
     * Tag 29: converts the platform animation bounds to compat Insets at construction time, which
     * toString then prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        tag = 29
        first = InsetValues.toCompatInsets(bounds.lowerBound)
        second = InsetValues.toCompatInsets(bounds.upperBound)
    }

    /**
     * Tag 26: the Rect is scratch space reused by each onApplyWindowInsets call to collect the
     * per-side minimum.
     */
    constructor(pager: PagerView) {
        tag = 26
        second = pager
        first = Rect()
    }

    /**
     * Clears bit 1 of the holder's record and keeps the PRE (4) and POST (8) bits; a holder
     * without a record is ignored.
     */
    fun clearFirstFlag(holder: ViewHolderBase) {
        val record = (first as SimpleArrayMap<Any?, Any?>)[holder] as InfoRecord? ?: return
        record.flags = record.flags and 1.inv()
    }

    /**
     * Unlinks the holder from both stores: at most one entry of the LongSparseArray, matched by
     * identity while scanning from the end, then its record in the map, which is emptied before
     * going back to the pool so the next obtain() starts without old infos.
     */
    fun removeHolder(holder: ViewHolderBase) {
        val oldHolders = second as LongSparseArray<Any?>
        for (index in oldHolders.size() - 1 downTo 0) {
            if (holder === oldHolders.valueAt(index)) {
                // mark the slot as deleted, the array compacts itself later
                oldHolders.removeAt(index)
                break
            }
        }
        val record = (first as SimpleArrayMap<Any?, Any?>).remove(holder) as InfoRecord?
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            InfoRecord.pool.release(record)
        }
    }

    /**
     * Applies first as a two-argument function to the scope and value and returns its result
     * unchanged.
     */
    fun applyFunction(clse: SaverScope, metadata: Any?): Any? =
        (first as Function2<SaverScope, Any?, Any?>).invoke(clse, metadata)

    /**
     * Updates the session from the response; when there is no user but the response flags a logout
     * the session is logged out, and when it has neither nothing happens.
     */
    fun handleResponse(response: ApiResponse2) {
        val user = response.session
        val sessionManager = first as SessionManager2
        if (user != null) {
            sessionManager.updateUser(user)
            if (user.userReactivatedAfter3Months) {
                // commit writes the flag synchronously before the analytics check below; the event
                // is reported only when a session is pending.
                val editor: SharedPreferences.Editor = (second as UserPreferencesStore).userPreferences().edit()
                editor.putBoolean("user_reactivated_after_3months", true)
                editor.commit()
                if (AnalyticsEventBus.hasPendingSession()) {
                    ReactivationEvents.report()
                }
            }
        } else if (response.isLoggedOut) {
            sessionManager.logOut()
        }
    }

    /**
     * Returns the wrapped provider's profiles for index, narrowed to the allowed resolutions.
     * Example: video profiles 1920x1080 and 1280x720 with only 1280x720 in filter.sizes give a new
     * immutable proxy with that one video profile and the original duration, file format and audio
     * profiles; if no size matched the result is null. With an empty filter the wrapped result is
     * returned as is.
     */
    override fun getAll(index: Int): EncoderProfilesProxy? {
        if (!(first as EncoderProfilesProvider).hasProfile(index)) {
            return null
        }
        val spec = (first as EncoderProfilesProvider).getAll(index)
        val filter = (second as ResolutionFilter)
        if (!filter.items.isEmpty()) {
            // Only filter when there are requirements
            return if (spec == null) {
                null
            } else if ((second as ResolutionFilter).items.isEmpty()) {
                // Short-circuit if there are no requirements
                spec
            } else {
                val filtered = ArrayList<EncoderProfilesProxy.VideoProfileProxy>()
                for (profile in spec.videoProfiles) {
                    if (filter.sizes.contains(Size(profile.width, profile.height))) {
                        filtered.add(profile)
                    }
                }
                if (filtered.isNotEmpty()) {
                    EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(
                        spec.defaultDurationSeconds,
                        spec.recommendedFileFormat, spec.audioProfiles, filtered)
                } else {
                    null
                }
            }
        }
        return spec
    }

    /**
     * Mirrors getAll: true only when the wrapped provider has the index and, if the filter has
     * items, at least one video profile's width and height appear in filter.sizes.
     */
    override fun hasProfile(index: Int): Boolean {
        val specs = first as EncoderProfilesProvider
        if (!specs.hasProfile(index)) {
            return false
        }
        val filter = second as ResolutionFilter
        if (filter.items.isEmpty()) {
            return true
        }
        val spec = specs.getAll(index) ?: return false
        if (!filter.items.isEmpty()) {
            for (profile in spec.videoProfiles) {
                if (filter.sizes.contains(Size(profile.width, profile.height))) {
                    return true
                }
            }
            return false
        }
        return spec.videoProfiles.isNotEmpty()
    }

    /**
     * Fetches or creates the holder's pooled record, stores the post-layout info and sets the POST
     * bit (8) so takeCallback(holder, 8) can return it later.
     */
    fun putPostCallback(holder: ViewHolderBase, callback: HolderInfo) {
        val mCallbacks: SimpleArrayMap<Any?, Any?> = first as SimpleArrayMap<Any?, Any?>
        var record: InfoRecord? = mCallbacks[holder] as InfoRecord?
        if (record == null) {
            record = InfoRecord.obtain()
            mCallbacks.put(holder, record)
        }
        record.postInfo = callback
        record.flags = record.flags or 8
    }

    /**
     * Marks every span slot as unknown (-1) and drops the records list; the array keeps its size.
     */
    fun reset() {
        val ar = first as IntArray?
        if (ar != null)
            Arrays.fill(ar, -1)
        second = null
    }

    /**
     * Valid for tag 12, whose constructor puts a MutableValueSource in second.
     */
    override fun loadingState(): ValueSource {
        return second as MutableValueSource
    }

    /**
     * Tag 15 completes the completer with null, and checkState fails if it had already completed;
     * tag 16 hands the surface back to the consumer with result code 0. Every other tag treats the
     * result as a SurfaceRequest.Result, releases the SurfaceTexture in first and clears the
     * owner's pending texture.
     */
    override fun onSuccess(result: Any?) {
        when (tag) {
            15 -> {
                Preconditions.checkState((first as CallbackToFutureAdapter.Completer<Void?>).set(null), null)
            }
            16 -> {
                val surfaceResult = SurfaceResult(0, second as Surface)
                (first as androidx.core.util.Consumer<SurfaceResult>).accept(surfaceResult)
            }
            else -> {
                Preconditions.checkState(
                    (result as SurfaceRequest.Result).resultCode != 3,
                    "Unexpected result from SurfaceRequest. Surface was provided twice.")
                Log.isLoggable("TextureViewImpl", 3)
                (first as SurfaceTexture).release()
                val host = (second as TextureCallback).owner
                if (host.pendingTexture != null) {
                    host.pendingTexture = null
                }
            }
        }
    }

    /**
     * Converts the stored CachedBitmap into a MemoryCache.Value; a miss returns null.
     */
    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        val entry = (second as BitmapLruCache).get(key) as CachedBitmap?
        return if (entry != null) MemoryCache.Value(entry.bitmap, entry.extras) else null
    }

    /**
     * Level 40 and above empties the cache via trimToSize(-1); levels 10 to 19 halve it, so 8 MB
     * in use trims to 4 MB; any other level leaves it alone. currentSize is read under the cache
     * lock, and the trim runs after that lock is released.
     */
    override fun trimMemory(level: Int) {
        if (level >= 40) {
            (second as BitmapLruCache).trimToSize(-1)
        } else if (10 <= level && level < 20) {
            val cache = second as BitmapLruCache
            val currentSize = synchronized(cache.lock) { cache.currentSize }
            cache.trimToSize(currentSize / 2)
        }
    }

    /**
     * Uses the bitmap's allocation size as its weight. Example: with maxSize 4 MB, a 6 MB bitmap
     * cannot fit, so any strong entry for the key is dropped and the bitmap goes only to the weak
     * cache, together with its size.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = bitmap.allocationByteCount
        val cache = second as BitmapLruCache
        val maxSize = synchronized(cache.lock) { cache.maxSize }
        if (size <= maxSize) {
            (second as BitmapLruCache).put(key, CachedBitmap(bitmap, extras, size))
        } else {
            // too large for the strong cache, keep only a weak entry
            (second as BitmapLruCache).remove(key)
            (first as WeakMemoryCache2).set(key, bitmap, extras, size)
        }
    }

    /**
     * Grows the span array so that index n fits, filling new slots with -1. A null array becomes
     * max(n, 10) + 1 slots, so n = 3 gives 11. Otherwise the size doubles until it exceeds n: size
     * 10 and n = 25 go 10, 20, 40, with slots 10 to 39 set to -1. When n is already below the size
     * nothing changes.
     */
    fun ensureCapacity(n: Int) {
        val ar = first as IntArray?
        if (ar == null) {
            first = IntArray(Math.max(n, 10) + 1)
            Arrays.fill(first as IntArray, -1)
            return
        }

        if (n >= ar.size) {
            var m = ar.size
            while (m <= n) {
                m *= 2
            }
            val tmp = IntArray(m)
            System.arraycopy(ar, 0, tmp, 0, ar.size)
            first = tmp
            Arrays.fill(first as IntArray, ar.size, (first as IntArray).size, -1)
        }
    }

    /**
     * Ignores the continuation and returns the filtered ranges at once, without suspending.
     */
    override fun accountRanges(cardNumber: CardNumberInput, continuation: Continuation<Any?>): Any? {
        return (first as StaticAccountRanges).filter(cardNumber)
    }

    /**
     * Walks child indices from `from` toward `to`, excluding `to`, in steps of +1 or -1, loading
     * the parent's and each child's edges into the shared ThemeColors3 before testing flags. Among
     * acceptable matches the last one visited wins, because each match overwrites acceptable.
     * Returns null when nothing matches or when from equals to.
     */
    fun findViewInBounds(from: Int, to: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val callback = first as Container2
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val step = if (to > from) 1 else -1
        var acceptable: View? = null
        var index = from
        while (index != to) {
            val child = callback.childAt(index)
            val childStart = callback.childStart(child)
            val childEnd = callback.childEnd(child)
            val bounds = second as ThemeColors3
            bounds.parentStart = parentStart
            bounds.parentEnd = parentEnd
            bounds.childStart = childStart
            bounds.childEnd = childEnd
            // a preferred match returns at once, an acceptable one only if nothing better follows
            if (preferredFlags != 0) {
                bounds.flags = preferredFlags
                if (bounds.matches()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                bounds.flags = acceptableFlags
                if (bounds.matches()) {
                    acceptable = child
                }
            }
            index += step
        }
        return acceptable
    }

    /**
     * Every tag casts first to ConstraintLayout.
     */
    override fun getRoot(): View {
        when (tag) {
            18 -> return first as ConstraintLayout
            else -> return first as ConstraintLayout
        }
    }

    /**
     * Builds a RolloutsState with one assignment per metadata entry, all sharing the container's
     * template version. A JSONException anywhere, such as a missing rolloutId or variantId, is
     * rethrown as FirebaseRemoteConfigClientException, and identical assignments collapse in the
     * HashSet.
     */
    @Throws(FirebaseRemoteConfigClientException::class)
    fun parseRollouts(rolloutsData: ConfigContainer): RolloutsState {
        val assignments: JSONArray = rolloutsData.rolloutMetadata
        val templateVersion: Long = rolloutsData.templateVersion
        val rolloutAssignments = HashSet<RolloutAssignment>()
        for (i in 0 until assignments.length()) {
            try {
                val currentAssignment: JSONObject = assignments.getJSONObject(i)
                val rolloutId = currentAssignment.getString("rolloutId")
                val affectedParameterKeysArray: JSONArray = currentAssignment.getJSONArray("affectedParameterKeys")
                if (affectedParameterKeysArray.length() > 1) {
                    String.format("Rollout has multiple affected parameter keys."
                            + "Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                        rolloutId,
                        affectedParameterKeysArray
                    )
                }
                // Only the first affected key is used; an empty keys array yields an empty key.
                val paramKey = affectedParameterKeysArray.optString(0, "")
                val activeConfig = (first as ConfigCache).current()
                var activeConfigParamValue: String? =
                    if (activeConfig != null) {
                        try {
                            // getString throws when the key is absent, which becomes null here so
                            // the default config is tried next.
                            activeConfig.configs.getString(paramKey)
                        } catch (e: JSONException) {
                            null
                        }
                    } else {
                        null
                    }
                if (activeConfigParamValue == null) {
                    // Use the default value from default config
                    val defaultConfig = (second as ConfigCache).current()
                    var defaultValue: String? = null
                    if (defaultConfig != null) {
                        try {
                            defaultValue = defaultConfig.configs.getString(paramKey)
                        } catch (e: JSONException) {
                        }
                    }
                    // Use empty string default if there is no value available
                    activeConfigParamValue = defaultValue ?: ""
                }
                val rolloutAssignment = RolloutAssignment.builder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                rolloutAssignment.setRolloutId(rolloutId)
                val variantId = currentAssignment.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                rolloutAssignment.setVariantId(variantId)
                if (paramKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                rolloutAssignment.setParameterKey(paramKey)
                rolloutAssignment.setParameterValue(activeConfigParamValue)
                rolloutAssignment.setTemplateVersion(templateVersion)
                rolloutAssignments.add(rolloutAssignment.build())
            } catch (e: JSONException) {
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutsState.create(rolloutAssignments)
    }

    /**
     * Tag 15: a cancellation cancels the future in second without interrupting it, while any other
     * failure still completes the completer with null. Tag 16 accepts only cancellation and
     * reports the surface with result code 1. Any other tag turns the failure into an
     * IllegalStateException.
     */
    override fun onFailure(it: Throwable) {
        when (tag) {
            15 -> {
                if (it is RequestCancelledException) {
                    Preconditions.checkState((second as ListenableFuture<*>).cancel(false), null)
                } else {
                    Preconditions.checkState((first as CallbackToFutureAdapter.Completer<Void?>).set(null), null)
                }
            }
            16 -> {
                Preconditions.checkState(
                    it is RequestCancelledException,
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n$it")
                (first as androidx.core.util.Consumer<SurfaceResult>).accept(SurfaceResult(1, (second as Surface)))
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", it)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        when (tag) {
            26 -> {
                // The view handles the insets first; children see them only if the view left them
                // unconsumed.
                var insetsCopy = ViewCompat.onApplyWindowInsets(view, insets)
                if (!insetsCopy.isConsumed) {
                    val rect = first as Rect
                    rect.left = insetsCopy.systemWindowInsetLeft
                    rect.top = insetsCopy.systemWindowInsetTop
                    rect.right = insetsCopy.systemWindowInsetRight
                    rect.bottom = insetsCopy.systemWindowInsetBottom
                    val pager: ViewGroup = second as PagerView
                    val childCount: Int = pager.childCount
                    // keep only the part of the insets that no child consumed
                    for (i in 0 until childCount) {
                        // Every child gets the same insetsCopy, not what earlier siblings left,
                        // and rect keeps the minimum per side. Example: top inset 50, one child
                        // returns 0 and another 50, so top ends at 0.
                        val childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), insetsCopy)
                        rect.left = Math.min(childInsets.systemWindowInsetLeft, rect.left)
                        rect.top = Math.min(childInsets.systemWindowInsetTop, rect.top)
                        rect.right = Math.min(childInsets.systemWindowInsetRight, rect.right)
                        rect.bottom = Math.min(childInsets.systemWindowInsetBottom, rect.bottom)
                    }
                    insetsCopy = insetsCopy.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
                }
                return insetsCopy
            }
            else -> {
                // Gives the listener a fresh copy of the initial padding so changes it makes do
                // not alter the values stored in second.
                val padding = ViewUtils.RelativePadding(0, 0, 0, 0)
                val initialPadding = second as ViewUtils.RelativePadding
                padding.start = initialPadding.start
                padding.top = initialPadding.top
                padding.end = initialPadding.end
                padding.bottom = initialPadding.bottom
                return (first as ViewUtils.OnApplyWindowInsetsListener).onApplyWindowInsets(view, insets, padding)
            }
        }
    }

    /**
     * Resolves a string by resource name inside the package stored in second; getIdentifier
     * returns 0 for an unknown name, which becomes null here.
     */
    fun getStringResource(key: String?): String? {
        val resIdentifier = (first as Resources).getIdentifier(key, "string", second as String?)
        return if (resIdentifier == 0) null else (first as Resources).getString(resIdentifier)
    }

    // Clears the spans from the given position up to the next stored record
    fun invalidateFrom(position: Int): Int {
        // Example: records at positions 4 and 9, position 4 and an array of 20: the record at 4 is
        // removed, the first record at or after 4 is now the one at 9, which is removed too, slots
        // 4 to 9 become -1 and 10 is returned. Without a later record everything from position on
        // is cleared and the array size is returned. Returns -1 when there is no array or position
        // lies past its end.
        val spans = first as IntArray? ?: return -1
        if (position >= spans.size) {
            return -1
        }
        val records = second as MutableList<IntListRecord>?
        var last = -1
        if (records != null) {
            var match: IntListRecord? = null
            for (i in records.size - 1 downTo 0) {
                val record = records[i]
                if (record.position == position) {
                    match = record
                    break
                }
            }
            if (match != null) {
                records.remove(match)
            }
            var next = -1
            for (i in 0 until records.size) {
                if (records[i].position >= position) {
                    next = i
                    break
                }
            }
            if (next != -1) {
                val record = records[next]
                records.removeAt(next)
                last = record.position
            }
        }
        if (last == -1) {
            Arrays.fill(first as IntArray, position, (first as IntArray).size, -1)
            return (first as IntArray).size
        }
        val end = Math.min(last + 1, (first as IntArray).size)
        Arrays.fill(first as IntArray, position, end, -1)
        return end
    }

    /**
     * Uses the same shared ThemeColors3 as findViewInBounds but with one fixed flag mask, and
     * reports whether this single view matches.
     */
    fun findViewHolder(view: View): Boolean {
        val callback = first as Container2
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val childStart = callback.childStart(view)
        val childEnd = callback.childEnd(view)
        val bounds = second as ThemeColors3
        bounds.parentStart = parentStart
        bounds.parentEnd = parentEnd
        bounds.childStart = childStart
        bounds.childEnd = childEnd
        bounds.flags = 24579
        return bounds.matches()
    }

    // Multiplies the 16-byte block in place using the precomputed table, one byte at a time
    fun multiplyBlock(block: ByteArray) {
        val table = second as Array<LongArray>
        val entry = table[block[15].toInt() and 0xff]
        var high = entry[0]
        var low = entry[1]
        // For bytes 14 down to 0 the 128-bit value high:low shifts right by 8 bits, the byte
        // shifted out of low is folded back into high through the xors of carry, and that byte's
        // row is xored in.
        for (i in 14 downTo 0) {
            val row = table[block[i].toInt() and 0xff]
            val carry = low shl 56
            low = ((low ushr 8) or (high shl 56)) xor row[1]
            high = (high ushr 8) xor row[0] xor carry xor (carry ushr 1) xor (carry ushr 2) xor (carry ushr 7)
        }
        // Writes high then low back over the input, so the caller's array is overwritten with the
        // result.
        ByteWriter.putLong(0, high, block)
        ByteWriter.putLong(8, low, block)
    }

    /**
     * Only tag 29 has a custom form, listing the lower and upper insets; other tags use
     * Object.toString.
     */
    override fun toString(): String {
        when (tag) {
            29 -> return "Bounds{lower=" + (first as InsetValues) + " upper=" + (second as InsetValues) + "}"
            else -> return super.toString()
        }
    }

    /**
     * observeLifecycle, register, observeChanges and observe all attach the observer to the
     * LiveData in first for the owner's lifecycle; they differ only in the observer's declared
     * type.
     */
    fun <T> observeLifecycle(lifecycleOwner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in T>) {
        @Suppress("UNCHECKED_CAST")
        (first as androidx.lifecycle.MutableLiveData<T>).observe(lifecycleOwner, observer)
    }

    fun register(lifecycleOwner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in Any>) =
        observe(lifecycleOwner, observer)

    fun observeChanges(lifecycleOwner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in Any>) =
        observe(lifecycleOwner, observer)

    /**
     * Detaches an observer added by any of the observe variants.
     */
    fun remove(observer: androidx.lifecycle.Observer<in Any>) {
        (first as androidx.lifecycle.MutableLiveData<Any>).removeObserver(observer)
    }

    fun observe(lifecycleOwner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in Any>) {
        (first as androidx.lifecycle.MutableLiveData<Any>).observe(lifecycleOwner, observer)
    }

    /**
     * Opens distance empty slots at position by shifting later entries right; entries pushed past
     * the end are dropped. Example: position 5, distance 3 calls ensureCapacity(8), moves slots
     * from 5 onward to start at 8, sets 5 to 7 to -1 and moves any record at 5 or later 3 higher.
     * Nothing happens without an array or when position is past its end.
     */
    fun insertGap(position: Int, distance: Int) {
        val tmp = first as IntArray?
        if (tmp == null || position >= tmp.size) {
            return
        }
        val end = position + distance
        ensureCapacity(end)
        System.arraycopy(
            first as IntArray,
            position,
            first as IntArray,
            end,
            (first as IntArray).size - position - distance
        )
        Arrays.fill(first as IntArray, position, end, -1)
        val mqrs = second as MutableList<IntListRecord>?
        if (mqrs != null) {
            // modify stored information if needed
            for (i in mqrs.size - 1 downTo 0) {
                val r: IntListRecord = mqrs[i]
                if (r.position >= position) {
                    r.position += distance
                }
            }
        }
    }

    /**
     * Removes slots position to position + distance - 1 by shifting later entries left and filling
     * the freed tail with -1. Records inside the removed range are deleted and those after it move
     * down: position 2, distance 3 deletes a record at 3 and turns one at 7 into 4.
     */
    fun deleteRange(position: Int, distance: Int) {
        val tmp = first as IntArray?
        if (tmp == null || position >= tmp.size) {
            return
        }
        val end = position + distance
        ensureCapacity(end)
        System.arraycopy(
            first as IntArray,
            end,
            first as IntArray,
            position,
            (first as IntArray).size - position - distance
        )
        Arrays.fill(
            first as IntArray,
            (first as IntArray).size - distance,
            (first as IntArray).size,
            -1
        )

        val mqrs = second as MutableList<IntListRecord>?
        if (mqrs != null) {
            // modify stored information if needed
            for (i in mqrs.size - 1 downTo 0) {
                val r: IntListRecord = mqrs[i]
                val pos = r.position
                if (pos >= position) {
                    if (pos < end) {
                        mqrs.removeAt(i)
                    } else {
                        r.position -= distance
                    }
                }
            }
        }
    }

    /**
     * Refreshes the handler in second on every invalidation, whichever tables changed.
     */
    fun onInvalidated(tables: Set<*>) {
        (second as AdvertActionHandler).refresh()
    }

    /**
     * Returns and clears the PRE (4) or POST (8) info of the holder's record. Example: flags 12,
     * taking 4 leaves flags 8 and returns preInfo with the record kept; a later take of 8 leaves
     * 0, so the record leaves the map and returns to the pool. Returns null when the holder has no
     * record or the bit is not set.
     */
    fun takeCallback(holder: ViewHolderBase, flag: Int): HolderInfo? {
        val mCallbacks: SimpleArrayMap<Any?, Any?> = first as SimpleArrayMap<Any?, Any?>
        val index: Int = mCallbacks.indexOfKey(holder)
        if (index < 0) {
            return null
        }
        val record: InfoRecord? = mCallbacks.valueAt(index) as InfoRecord?
        if (record != null && (record.flags and flag) != 0) {
            record.flags = record.flags and flag.inv()
            val info: HolderInfo? =
                if (flag == 4) {
                    record.preInfo
                } else if (flag == 8) {
                    record.postInfo
                } else {
                    throw IllegalArgumentException("Must provide flag PRE or POST")
                }
            // if not pre or post flag is left, purge
            if ((record.flags and 0xc) == 0) {
                mCallbacks.removeAt(index)
                record.flags = 0
                record.preInfo = null
                record.postInfo = null
                InfoRecord.pool.release(record)
            }
            return info
        }
        return null
    }

    /**
     * setValue notifies active observers synchronously and, under the LiveData contract, must run
     * on the main thread.
     */
    fun addValue(output: Any?) {
        (first as androidx.lifecycle.MutableLiveData<Any?>).setValue(output)
    }

    // Other names callers use for addValue, for posting from any thread and for the current value.
    fun send(output: Any?) = addValue(output)

    fun emit(output: Any?) = addValue(output)

    /**
     * postValue hands the value to the main thread; several posts before it runs leave only the
     * last one.
     */
    fun post(output: Any?) {
        (first as androidx.lifecycle.MutableLiveData<Any?>).postValue(output)
    }

    /**
     * Returns the latest value set; a posted value shows up only after the main thread has applied
     * it.
     */
    fun current(): Any? = (first as androidx.lifecycle.MutableLiveData<Any?>).value

    fun currentValue(): Any? = current()
}
