/*
 * A single class with six untyped slots (first through sixth) and a kind tag serves many unrelated
 * roles: crash-report file layout and event building, Firebase component dependency checks, saved
 * searches kept in a Room database, advert photo upload and compression, card account-range
 * lookup, HTTP request building, text-selection action menus and AppCompat tint lookup.
 * Constructors fix kind and fill the slots for one role, and methods cast the slots back to the
 * types that role stored, so calling a method on an instance made for another role fails with a
 * ClassCastException or a null dereference. Some roles act as mutable builders: callers or setters
 * fill slots and a build method checks that the required slots are non-null before producing the
 * result. The crash-reporting role comes from create, which also sets the three crash fields that
 * persistEvent reads.
 */
package unnamed

import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.firebase.components.Component
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Dependency
import com.google.firebase.components.DependencyException
import com.google.firebase.components.Qualified
import com.google.firebase.events.Publisher
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.heartbeatinfo.HeartBeatInfo
import com.google.firebase.platforminfo.UserAgentPublisher
import com.google.firebase.installations.InstallationTokenResult
import com.ralletix.App
import com.ralletix.db.RalletixDatabase
import com.ralletix.integration.webservice.exception.NotLoggedInException
import com.ralletix.spareroomuk.R
import androidx.appcompat.content.res.AppCompatResources as ColorResources
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery as BoundQuery
import androidx.viewbinding.ViewBinding as RootViewBinding
import com.google.android.gms.tasks.Tasks as TaskUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.Stack
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference
import kotlin.reflect.KClass
import org.json.JSONObject
import kotlin.math.roundToInt
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod
import unnamed.PostAdvertArea as Area
import com.ralletix.model.business.PendingPhoto

// Holder shared by several features; kind tells how the six slots first..sixth are used.
class SearchListRepository :
    RootViewBinding, AccountRangeSource, ComponentContainer, ExistingFlatmatesRepository, DraftParamsBuilder {

    /**
     * Set once by a constructor and never read by any method here, so the slot layout an instance
     * follows is known only from which constructor made it.
     */
    @JvmField
    val kind: Int

    /**
     * Kind 15 keeps the declared direct dependencies here, kind 16 the saved-search service, kind
     * 11 the API client, kind 17 the crash data capture and kind 0 the app files directory; the
     * event builder keeps its timestamp here.
     */
    @JvmField
    var first: Any? = null
    /**
     * Kind 15: declared Provider dependencies; kind 14: the HTTP method, starting as GET; kind 7:
     * the lock object guarding the entry sets; kind 17: report persistence; kind 10: package
     * metadata; the event builder keeps its type here.
     */
    @JvmField
    var second: Any? = null
    /**
     * Kind 15: declared Deferred dependencies; kind 14: the header builder; kind 0: the
     * open-sessions directory; kind 16: the session manager; kind 11: the query params builder; in
     * the action-menu role, the copy callback.
     */
    @JvmField
    var third: Any? = null
    /**
     * Kind 15: declared Set dependencies; kind 14: the request body; kind 16: the
     * params-to-filters adapter; kind 17: the log file holder; kind 13: the analytics executor; in
     * the action-menu role, the paste callback.
     */
    @JvmField
    var fourth: Any? = null
    /**
     * Kind 15: Set dependencies declared as providers; kind 16: the search DAO; kind 11: the image
     * loader; kind 17: user metadata; in the action-menu role, the cut callback.
     */
    @JvmField
    var fifth: Any? = null
    /**
     * Kind 15: the wrapped container that serves every checked request; kind 14: the tag map; kind
     * 13: the loading flag flow; kind 17: the id manager; in the action-menu role, the select-all
     * callback.
     */
    @JvmField
    var sixth: Any? = null

    /** The crash-reporting kind's context and stack trimmer, which the data capture keeps private. */
    var crashContext: Context? = null
    /**
     * Trims each cause's stack and, when all threads are included, every other thread's stack in
     * persistEvent, which dereferences it with !!.
     */
    var crashTrimmer: com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy? = null
    /**
     * Set only by create; persistEvent reads it with !! to list the binary images, so an instance
     * made by any other path fails there.
     */
    var crashAppData: AppData? = null

    /**
     * Leaves all six slots null; persistEvent starts its event builder this way (kind 3) and fills
     * the slots before buildEvent. The flag is not read.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores every slot exactly as given; create uses it with kind 17 for the crash-report role.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Kind 14 with every slot left null; the Int constructor is the one that seeds the default
     * method, the header builder and the empty tag map.
     */
    constructor(flag: Boolean) {
        this.kind = 14
    }

    /**
     * Kind 8 role for the room-wanted draft: toParams reads the about-seekers adapter from first,
     * the availability adapter from third and the summary adapter from sixth, and builds the other
     * sections inline.
     */
    constructor(
        aboutSeekersApiAdapter: AboutSeekersApiAdapter,
        aboutSeekersSearchApiAdapter: DraftParamsAdapter,
        availabilityApiAdapter: DraftSectionAdapter,
        seekersFlatmatePreferencesApiAdapter: DraftParamsAdapter,
        areasApiAdapter: DraftSectionAdapter,
        summaryApiAdapter: DraftParamsAdapter
    ) {
        this.kind = 8
        first = aboutSeekersApiAdapter
        second = aboutSeekersSearchApiAdapter
        third = availabilityApiAdapter
        fourth = seekersFlatmatePreferencesApiAdapter
        fifth = areasApiAdapter
        sixth = summaryApiAdapter
    }

    /**
     * Kind 9 keeps these in this order so the overriding getters below can cast each slot back to
     * its type.
     */
    constructor(
        builder: AdvertParamsBuilder,
        sessionManager: SessionManager,
        optionsBuilder: OptionsBuilder,
        userInterestsWorker: UserInterestsWorker,
        draftAdvertStateDao: DraftAdvertStateDao,
        featureManager: FeatureManager
    ) {
        this.kind = 9
        first = builder
        second = sessionManager
        third = optionsBuilder
        fourth = userInterestsWorker
        fifth = draftAdvertStateDao
        sixth = featureManager
    }

    // The existing-flatmates step's dependencies, as kind 9 stored them.
    override val builder: AdvertFormMapper get() = first as AdvertFormMapper
    /**
     * An unchecked cast to a nullable type: a null slot gives null, while a non-null value of
     * another type throws ClassCastException.
     */
    override val sessionManager: SessionManager2? get() = second as SessionManager2?
    override val optionsBuilder: Any get() = third!!
    override val userInterestsWorker: UserInterestsWorker get() = fourth as UserInterestsWorker
    override val draftAdvertStateDao: DraftAdvertStateDao get() = fifth as DraftAdvertStateDao
    override val featureManager: FeatureManager? get() = sixth as FeatureManager?

    constructor(
        pictureDao: SearchListRepository,
        builder: AdvertDraftBuilder,
        draftAdvertStateDao: DraftAdvertStateDao,
        draftAdvertDao: DraftAdvertDao,
        listingQuotasHelper: ListingQuotasHelper,
        takePhotoPermissions: TakePhotoPermissions
    ) {
        this.kind = 1
        first = pictureDao
        second = builder
        third = draftAdvertStateDao
        fourth = draftAdvertDao
        fifth = listingQuotasHelper
        sixth = takePhotoPermissions
    }

    /**
     * Kind 13 card lookup role: getAccountRanges fetches metadata through first with the options
     * in second, caches results in the preferences of third, and reports through fifth and fourth;
     * sixth is a new loading flag that starts false.
     */
    constructor(
        stripeRepository: PaymentsRepository,
        requestOptions: ApiRequestOptions,
        cardAccountRangeStore: AccountRangeStore,
        analyticsRequestExecutor: AnalyticsRequestExecutor,
        paymentAnalyticsRequestFactory: PaymentAnalyticsRequestFactory
    ) {
        this.kind = 13
        first = stripeRepository
        second = requestOptions
        third = cardAccountRangeStore
        fourth = analyticsRequestExecutor
        fifth = paymentAnalyticsRequestFactory
        sixth = kotlinx.coroutines.flow.MutableStateFlow(false)
    }

    /**
     * Kind 16 saved-search role: fifth is the DAO whose database runs every query and transaction,
     * third gives the current user id, and fourth and sixth are passed to the DAO operations.
     */
    constructor(
        savedSearchesDao: ServiceRepository,
        searchSuggestionsDao: SearchSuggestionsDao,
        sessionManager: SessionManager,
        paramsToFiltersAdapter: ParamsToFiltersAdapter,
        searchListDao: SearchListDao,
        dateUtils: DateUtils
    ) {
        this.kind = 16
        first = savedSearchesDao
        second = searchSuggestionsDao
        third = sessionManager
        fourth = paramsToFiltersAdapter
        fifth = searchListDao
        sixth = dateUtils
    }

    /**
     * Kind 19 pairs the source with the default mode in second; the remaining slots are cleared
     * explicitly.
     */
    constructor(source: SourceValue) {
        this.kind = 19
        val mode = DefaultMode.DEFAULT
        first = source
        second = mode
        third = null
        fourth = null
        fifth = null
        sixth = null
    }

    /**
     * Sorts every declared dependency of the component into one of five sets by how it is
     * injected, then freezes them; get, getProvider, getDeferred, setOf and setOfProvider each
     * check their own set before delegating to the container in sixth, so a component reaches only
     * what it declared and anything else throws DependencyException.
     */
    constructor(component: Component<*>, container: ComponentContainer) {
        this.kind = 15
        val directInjections = HashSet<Qualified<*>>()
        val providerInjections = HashSet<Qualified<*>>()
        val deferredInjections = HashSet<Qualified<*>>()
        val setInjections = HashSet<Qualified<*>>()
        val setProviderInjections = HashSet<Qualified<*>>()
        for (dependency in component.dependencies as Set<Dependency>) {
            val injection = dependency.injection
            // Injection 0 is handled as direct: with type 2 it goes to the set dependencies,
            // otherwise to the direct ones.
            val isDirect = injection == 0
            val type = dependency.type
            val qualifiedType = dependency.qualifiedType
            if (isDirect) {
                if (type == 2) {
                    setInjections.add(qualifiedType)
                    continue
                }
                directInjections.add(qualifiedType)
                continue
            }
            // Injection 2 goes to the deferred set whatever its type; any other non-zero injection
            // is a provider, split by type, so injection 1 with type 2 lands in
            // setProviderInjections.
            if (injection == 2) {
                deferredInjections.add(qualifiedType)
                continue
            }
            if (type == 2) {
                setProviderInjections.add(qualifiedType)
                continue
            }
            providerInjections.add(qualifiedType)
        }
        // A component that publishes events may request Publisher directly without declaring it;
        // get(Class) then hands out a RestrictedPublisher instead of the container's instance.
        if (!component.publishedEvents.isEmpty()) {
            directInjections.add(Qualified.unqualified(Publisher::class.java))
        }
        // Wrapped as unmodifiable views over sets no other code holds, so the declared sets cannot
        // change after construction.
        first = Collections.unmodifiableSet(directInjections)
        second = Collections.unmodifiableSet(providerInjections)
        third = Collections.unmodifiableSet(deferredInjections)
        fourth = Collections.unmodifiableSet(setInjections)
        fifth = Collections.unmodifiableSet(setProviderInjections)
        sixth = container
    }

    /**
     * Kind 11 advert photo role: photos, uploadPhoto, uploadImage and compressImage read the API
     * client, REST service, query builder, session manager and image loader from these slots.
     */
    constructor(
        httpClient: ApiClient,
        userAdvertsRestService: UserAdvertsRestService,
        queryParamsBuilder: QueryParamsBuilder,
        sessionManager: SessionManager,
        imageLoader: ImageLoader,
        dateUtils: DateUtils
    ) {
        this.kind = 11
        first = httpClient
        second = userAdvertsRestService
        third = queryParamsBuilder
        fourth = sessionManager
        fifth = imageLoader
        sixth = dateUtils
    }

    /**
     * Kind 7: second is the lock collectEntries synchronizes on, third to fifth are
     * insertion-ordered entry sets, and sixth is a callback bound to this instance; owner goes in
     * first last, after the callback exists.
     */
    constructor(owner: EntryOwner) {
        this.kind = 7
        second = Any()
        third = LinkedHashSet<Any?>()
        fourth = LinkedHashSet<Any?>()
        fifth = LinkedHashSet<Any?>()
        sixth = OwnerCallback2(this)
        first = owner
    }

    /**
     * Kind 14 seeds an HTTP request builder with an empty tag map, method GET and a header
     * builder; any other kind gets the drawable id tables that tintListFor checks.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                // An immutable empty map; tag swaps in a LinkedHashMap on the first non-null tag
                // rather than writing to this one.
                sixth = emptyMap<Any?, Any?>()
                // Default method until method(...) replaces it together with the body.
                second = "GET"
                third = Headers.Builder()
            }
            else -> {
                first = intArrayOf(
                    R.drawable.abc_textfield_search_default_mtrl_alpha,
                    R.drawable.abc_textfield_default_mtrl_alpha,
                    R.drawable.abc_ab_share_pack_mtrl_alpha
                )
                // Drawables that tintListFor tints with the theme's colorControlNormal list.
                second = intArrayOf(
                    R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                    R.drawable.abc_seekbar_tick_mark_material,
                    R.drawable.abc_ic_menu_share_mtrl_alpha,
                    R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                    R.drawable.abc_ic_menu_cut_mtrl_alpha,
                    R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                    R.drawable.abc_ic_menu_paste_mtrl_am_alpha
                )
                third = intArrayOf(
                    R.drawable.abc_textfield_activated_mtrl_alpha,
                    R.drawable.abc_textfield_search_activated_mtrl_alpha,
                    R.drawable.abc_cab_background_top_mtrl_alpha,
                    R.drawable.abc_text_cursor_material,
                    R.drawable.abc_text_select_handle_left_mtrl,
                    R.drawable.abc_text_select_handle_middle_mtrl,
                    R.drawable.abc_text_select_handle_right_mtrl
                )
                fourth = intArrayOf(
                    R.drawable.abc_popup_background_mtrl_mult,
                    R.drawable.abc_cab_background_internal_bg,
                    R.drawable.abc_menu_hardkey_panel_mtrl_mult
                )
                // Drawables that tintListFor tints with the default tint color list.
                fifth = intArrayOf(
                    R.drawable.abc_tab_indicator_material,
                    R.drawable.abc_textfield_search_material
                )
                // Check box and radio button drawables, plain and animated; tintListFor gives them
                // the checkable-button tint list.
                sixth = intArrayOf(
                    R.drawable.abc_btn_check_material,
                    R.drawable.abc_btn_radio_material,
                    R.drawable.abc_btn_check_material_anim,
                    R.drawable.abc_btn_radio_material_anim
                )
            }
        }
    }

    /**
     * Kind 0 crash file layout under the app files directory: second is the root and third to
     * sixth are the open-sessions, reports, priority-reports and native-reports subdirectories,
     * each made ready by prepareDirectory, which replaces a plain file sitting at that path.
     */
    constructor(context: Context) {
        this.kind = 0
        val filesDir = context.filesDir
        first = filesDir
        // From API 28 the root name includes the process name with every character other than
        // letters, digits and dots turned into an underscore, so processes keep separate trees: a
        // process named my.app:sync gives my.app_sync. Older versions share one v1 directory.
        val mFilesDirectory =
            if (Build.VERSION.SDK_INT >= 28) ".com.google.firebase.crashlytics.files.v2" + File.pathSeparator + Application.getProcessName()
                .replace(Regex("[^a-zA-Z0-9.]"), "_") else ".com.google.firebase.crashlytics.files.v1"
        val filesRoot = File(filesDir, mFilesDirectory)
        prepareDirectory(filesRoot)
        second = filesRoot
        third = File(filesRoot, "open-sessions").apply { prepareDirectory(this) }
        fourth = File(filesRoot, "reports").apply { prepareDirectory(this) }
        fifth = File(filesRoot, "priority-reports").apply { prepareDirectory(this) }
        sixth = File(filesRoot, "native-reports").apply { prepareDirectory(this) }
    }

    /**
     * Kind 10 messaging RPC role: checks that the app is not deleted before reading its context,
     * then builds the RPC client from that context; setDefaultAttributes and startRpc read these
     * slots.
     */
    constructor(
        app: FirebaseAppHandle,
        metadata: PackageMetadata,
        userAgentProvider: Provider<*>,
        heartbeatProvider: Provider<*>,
        installations: Installations
    ) {
        this.kind = 10
        val sequence = RpcClient::class.java
        app.checkNotDeleted()
        val context = app.applicationContext
        val rpc = RpcClient(context)
        first = app
        second = metadata
        third = rpc
        fourth = userAgentProvider
        fifth = heartbeatProvider
        sixth = installations
    }

    companion object {
        /**
         * Four entries matched in order: disabled takes the disabled form of colorButtonNormal,
         * pressed and focused take the control highlight composited over baseColor, and the empty
         * state set catches everything else with baseColor. ColorStateList picks the first
         * matching spec, so the empty set has to stay last.
         */
        @JvmStatic
        fun buttonColorStateList(context: Context?, baseColor: Int): ColorStateList {
            val colors = IntArray(4)
            val highlight = ThemeColors.themeAttrColor(context, R.attr.colorControlHighlight)
            colors[0] = ThemeColors.disabledThemeAttrColor(context, R.attr.colorButtonNormal)
            colors[1] = ColorMath.compositeColors(highlight, baseColor)
            colors[2] = ColorMath.compositeColors(highlight, baseColor)
            colors[3] = baseColor

            return ColorStateList(
                arrayOf(
                    ThemeColors.DISABLED_STATE,
                    ThemeColors.PRESSED_STATE,
                    ThemeColors.FOCUSED_STATE,
                    ThemeColors.EMPTY_STATE
                ), colors
            )
        }

        /**
         * Builds a three-layer drawable for a rating bar: background from the full star,
         * secondaryProgress from the half star, and progress from a second drawable over the full
         * star's bitmap that repeats horizontally. A star that is not already a bitmap of exactly
         * size by size pixels is first drawn into a new ARGB bitmap of that size.
         */
        @JvmStatic
        fun ratingStarsDrawable(manager: DrawableManager, context: Context, resId: Int): LayerDrawable {
            val size: Int = context.resources.getDimensionPixelSize(resId)
            val star: Drawable = manager.getDrawable(context, R.drawable.abc_star_black_48dp)
            val halfStar: Drawable = manager.getDrawable(context, R.drawable.abc_star_half_black_48dp)
            val bitmapDrawable: BitmapDrawable
            val bitmapDrawable2: BitmapDrawable
            if (star is BitmapDrawable && star.intrinsicWidth == size && star.intrinsicHeight == size) {
                bitmapDrawable = star
                // A second drawable over the same bitmap, so the repeat tile mode set below
                // changes only the progress layer and not the background.
                bitmapDrawable2 = BitmapDrawable(bitmapDrawable.bitmap)
            } else {
                val createBitmap: Bitmap = Bitmap.createBitmap(
                    size, size, Bitmap.Config.ARGB_8888
                )
                val canvas: Canvas = Canvas(createBitmap)
                star.setBounds(0, 0, size, size)
                star.draw(canvas)
                bitmapDrawable = BitmapDrawable(createBitmap)
                bitmapDrawable2 = BitmapDrawable(createBitmap)
            }
            // Horizontal repeat lets the one-star bitmap fill the progress width as a row of
            // stars.
            bitmapDrawable2.tileModeX = Shader.TileMode.REPEAT
            val bitmapDrawable3: BitmapDrawable
            if (halfStar is BitmapDrawable && halfStar.intrinsicWidth == size && halfStar.intrinsicHeight == size) {
                bitmapDrawable3 = halfStar
            } else {
                val createBitmap2: Bitmap = Bitmap.createBitmap(
                    size, size, Bitmap.Config.ARGB_8888
                )
                val canvas2: Canvas = Canvas(createBitmap2)
                halfStar.setBounds(0, 0, size, size)
                halfStar.draw(canvas2)
                bitmapDrawable3 = BitmapDrawable(createBitmap2)
            }
            return LayerDrawable(arrayOf<Drawable>(bitmapDrawable, bitmapDrawable3, bitmapDrawable2)).apply {
                // Ids let the progress bar find its background, secondary progress and progress
                // layers.
                setId(0, android.R.id.background)
                setId(1, android.R.id.secondaryProgress)
                setId(2, android.R.id.progress)
            }
        }

        /**
         * Turns a map into key/value attributes, throwing NullPointerException on a null key or
         * value, sorts them with SortComparator(11) and returns a read-only list; an empty map
         * gives an empty list.
         */
        @JvmStatic
        fun customAttributes(map: Map<*, *>): List<*> {
            val arrayList = ArrayList<CustomAttribute>()
            arrayList.ensureCapacity(map.size)
            for ((mapKey, mapValue) in map.entries) {
                val key: String = mapKey as String? ?: throw NullPointerException("Null key")
                val value: String = mapValue as String? ?: throw NullPointerException("Null value")
                arrayList.add(CustomAttribute(key, value))
            }
            Collections.sort(
                arrayList, SortComparator(
                    11
                )
            )
            return Collections.unmodifiableList(arrayList)
        }

        /**
         * Makes sure file is a directory: an existing directory is left alone, an existing plain
         * file is deleted first, then mkdirs is tried, and if mkdirs fails the method returns
         * without an error. It is synchronized on the companion, so two threads never delete and
         * create paths here at the same time.
         */
        @JvmStatic
        @Synchronized
        fun prepareDirectory(file: File) {
            if (file.exists()) {
                if (file.isDirectory) {
                    return
                }
                file.toString()
                Log.isLoggable("FirebaseCrashlytics", 3)
                file.delete()
            }
            if (!file.mkdirs()) {
                file.toString()
            }
        }

        /**
         * Depth first: children are deleted before the directory itself because File.delete
         * refuses a non-empty directory. listFiles gives null for a plain file, which goes
         * straight to delete. Only the result of deleting file itself is returned; failures on
         * children are not reported.
         */
        @JvmStatic
        fun recursiveDelete(file: File): Boolean {
            file.listFiles()?.map { it ->
                recursiveDelete(it)
            }
            return file.delete()
        }

        /**
         * Null gives an empty immutable list; otherwise a fixed-size list holding the array's
         * elements.
         */
        @JvmStatic
        fun safeArrayToList(array: Array<Any?>?): List<Any?> {
            return if (array != null) Arrays.asList(*array) else Collections.emptyList()
        }

        /**
         * The drawable is mutated first so the filter does not spread to other drawables that
         * share its state, then a Porter-Duff filter is set, with ColorFilters.DEFAULT_MODE when
         * mode is null.
         */
        @JvmStatic
        fun applyColorFilter(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            val stateSet = DrawableStateSets.DEFAULT_STATES
            val wrap = drawable.mutate()
            wrap.colorFilter = ColorFilters.porterDuffFilter(color, mode ?: ColorFilters.DEFAULT_MODE)
        }

        /**
         * Copies the event and attaches the log text when the holder has one. Each key map is
         * copied while holding that map's lock, so concurrent writers cannot change it mid-copy,
         * then turned into sorted attribute lists. When either list has entries the app section is
         * rebuilt with both; an app section without execution data then throws
         * IllegalStateException.
         */
        @JvmStatic
        fun withMetadata(
            event: ReportEvent,
            logFileHolder: LogFileHolder,
            metadata: UserMetadata
        ): ReportEvent {
            val builder = event.toBuilder()
            val log = logFileHolder.logString
            if (log != null) {
                builder.setLog(EventLogData.builder().setContent(log).build())
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2)
            }
            val customKeys =
                metadata.customKeys
            val customMap = synchronized(customKeys) {
                Collections.unmodifiableMap(HashMap<Any?, Any?>(customKeys))
            }
            val customList = customAttributes(customMap)
            val internalKeys =
                metadata.internalKeys
            val internalMap = synchronized(internalKeys) {
                Collections.unmodifiableMap(HashMap<Any?, Any?>(internalKeys))
            }
            val internalList = customAttributes(internalMap)
            // With no custom or internal keys the app section is left exactly as the event had it.
            if (!customList.isEmpty() || !internalList.isEmpty()) {
                val app = event.app as EventApplication
                val execution = app.execution
                val uiOrientation = app.uiOrientation
                val missing = if (execution == null) " execution" else ""
                if (!missing.isEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }
                builder.setApp(EventApplication(
                    execution,
                    customList,
                    internalList,
                    app.background,
                    app.currentProcessDetails,
                    app.appProcessDetails,
                    uiOrientation
                ))
            }
            return builder.build()
        }

        /**
         * The item number is used as menu id and as order: 0 copy, 1 paste, 2 cut, 3 select all,
         * titled with the platform's strings; any other number throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun addMenuItem(item: Int, menu: Menu) {
            val itemId = item
            val titleRes = when (item) {
                0 -> android.R.string.copy
                1 -> android.R.string.paste
                2 -> android.R.string.cut
                3 -> android.R.string.selectAll
                else -> throw NoWhenBranchMatchedException()
            }
            menu.add(0, itemId, item, titleRes).setShowAsAction(1)
        }

        /**
         * Keeps the menu in step with the callback: adds the item when a callback exists and the
         * item is missing, removes it when the callback is null and the item is present, and
         * otherwise leaves the menu alone, so repeated calls add no duplicates.
         */
        @JvmStatic
        fun updateMenuItem(menu: Menu, item: Int, callback: Function0<*>?) {
            if (callback != null && menu.findItem(item) == null) {
                addMenuItem(item, menu)
            } else if (callback == null && menu.findItem(item) != null) {
                menu.removeItem(item)
            }
        }

        /**
         * Turns every rollout assignment into a report entry, throwing NullPointerException for a
         * missing variant id, rollout id, parameter key or parameter value. With no assignments
         * the event is returned unchanged; otherwise a copy carrying the rollout list is returned.
         */
        @JvmStatic
        fun withRolloutsState(event: ReportEvent, metadata: UserMetadata): SessionEvent {
            val assignments = metadata.rolloutsState
            val rollouts = ArrayList<Any?>()
            for (index in 0 until assignments.size) {
                val assignment = assignments[index] as RolloutAssignmentData
                val partBuilder = ReportPartBuilder(6, false)
                val variantId = assignment.rolloutVariant.variantId ?: throw NullPointerException("Null variantId")
                val rolloutId = assignment.rolloutVariant.rolloutId ?: throw NullPointerException("Null rolloutId")
                partBuilder.variant = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant.builder().setRolloutId(rolloutId).setVariantId(variantId).build()
                partBuilder.parameterKey = assignment.parameterKey ?: throw NullPointerException("Null parameterKey")
                partBuilder.parameterValue =
                    assignment.parameterValue ?: throw NullPointerException("Null parameterValue")
                partBuilder.templateVersion = assignment.templateVersion
                rollouts.add(partBuilder.build())
            }
            if (rollouts.isEmpty()) {
                return event
            }
            val builder = event.toBuilder()
            builder.setRollouts(EventRollouts.builder().setRolloutAssignments(rollouts as List<RolloutAssignmentData>).build())
            return builder.build()
        }

        /**
         * Linear scan; tintListFor uses it on its small drawable id tables.
         */
        @JvmStatic
        fun arrayContains(array: IntArray, value: Int): Boolean {
            for (item in array) {
                if (item == value) {
                    return true
                }
            }
            return false
        }

        /**
         * Deletes the file or whole directory tree if present; a missing path or a partial failure
         * is not reported to the caller.
         */
        @JvmStatic
        fun deleteIfExists(file: File) {
            if (file.exists() && recursiveDelete(file)) {
                file.path
                Log.isLoggable("FirebaseCrashlytics", 3)
            }
        }

        /**
         * Builds the kind 17 crash-report role: first holds the data capture, second the
         * persistence, third the sender, fourth the log holder, fifth the user metadata and sixth
         * the id manager. The transport runtime is initialized ahead of ReportSender.create. The
         * three crash fields are set here because persistEvent needs them and no constructor takes
         * them.
         */
        @JvmStatic
        fun create(
            context: Context,
            idManager: IdManager,
            fileStore: com.google.firebase.crashlytics.internal.persistence.FileStore,
            appData: AppData,
            logFileHolder: LogFileHolder,
            metadata: UserMetadata,
            trimmingSupport: com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy,
            settings: SettingsController,
            onDemandCounter: com.google.firebase.crashlytics.internal.common.OnDemandCounter,
            sessionSubscriber: SessionSubscriber
        ): SearchListRepository {
            val dataCapture = CrashDataCapture(context, idManager, appData, trimmingSupport, settings)
            val persistence = ReportPersistence(fileStore, settings, sessionSubscriber)
            TransportRuntime.initialize(context)
            val sender = ReportSender.create(context, settings, onDemandCounter)
            return SearchListRepository(dataCapture, persistence, sender, logFileHolder, metadata, idManager, 17).also {
                it.crashContext = context
                it.crashTrimmer = trimmingSupport
                it.crashAppData = appData
            }
        }
    }

    /**
     * Chains a continuation on task that runs on InlineExecutor(1) with callback tag 21 bound to
     * this; the returned task completes with that callback's result.
     */
    fun whenResponseReady(task: Task): Task {
        return task.continueWith(
            InlineExecutor(1), TaskCallback2(
                21, this
            )
        )
    }

    /**
     * Fetches the user's saved searches with params from the service's query builder and hands the
     * response to storeSavedSearches, which throws for an unsuccessful response and otherwise
     * replaces the stored saved searches.
     */
    fun refreshSavedSearches() {
        val client = first as ServiceRepository
        val params = QueryParamsBuilder.buildQueryParams(client.params as QueryParamsBuilder, null, 3)
        val call = (client.service as SavedSearchesRestService).savedSearches(params)
        storeSavedSearches((client.httpClient as ApiClient).execute(call) as SavedSearchesResponse)
    }

    /**
     * Searches of one type, offered or wanted, that belong to userId or were stored with a blank
     * user id, newest lastUsed first. The cursor is closed and the query released in finally,
     * including when getColumnIndexOrThrow throws because a column is missing.
     */
    fun recentSearches(userId: String, offered: Boolean): ArrayList<SearchEntity> {
        val str = if (offered) "offered" else "wanted"
        val dao = fifth as SearchListDao
        val sqlQuery = "SELECT * FROM searches WHERE type=? AND (userId=? OR userId='') ORDER BY lastUsed DESC"
        // Two placeholders, bound by position: first the type, then the user id.
        val acquire = BoundQuery.acquire(sqlQuery, 2)
        acquire.bindString(1, str)
        acquire.bindString(2, userId)
        return (dao.database as RalletixDatabase).let {
            it.assertNotSuspendingTransaction()
            val query = (it.query(acquire, null))
            try {
                val cursorIndexOfId = getColumnIndexOrThrow(query, "savedSearchId")
                val cursorIndexOfId2 = getColumnIndexOrThrow(query, "userId")
                val cursorIndexOfId3 = getColumnIndexOrThrow(query, "name")
                val cursorIndexOfId4 = getColumnIndexOrThrow(query, "type")
                val cursorIndexOfId5 = getColumnIndexOrThrow(query, "category")
                val cursorIndexOfId6 = getColumnIndexOrThrow(query, "lastUsed")
                val cursorIndexOfId7 = getColumnIndexOrThrow(query, "dailyEmailAlerts")
                val cursorIndexOfId8 = getColumnIndexOrThrow(query, "instantEmailAlerts")
                val cursorIndexOfId9 = getColumnIndexOrThrow(query, "filters")
                val cursorIndexOfId10 = getColumnIndexOrThrow(query, "id")
                val arrayList = ArrayList<SearchEntity>(query.count)
                while (query.moveToNext()) {
                    val savedSearchId = query.getString(cursorIndexOfId)
                    val searchUserId = query.getString(cursorIndexOfId2)
                    val searchName = query.getString(cursorIndexOfId3)
                    val searchType = query.getString(cursorIndexOfId4)
                    val category = query.getString(cursorIndexOfId5)
                    val lastUsed = dao.converters().toDate(query.getString(cursorIndexOfId6))
                    // Booleans are stored as integers; any non-zero value reads as true.
                    val dailyAlerts: Boolean = query.getInt(cursorIndexOfId7) != 0
                    val instantAlerts: Boolean = query.getInt(cursorIndexOfId8) != 0
                    val filtersAsParams = dao.converters().toFilters(query.getString(cursorIndexOfId9))
                    val search = SearchEntity(
                        savedSearchId,
                        searchUserId,
                        searchName,
                        searchType,
                        category,
                        lastUsed,
                        dailyAlerts,
                        instantAlerts,
                        filtersAsParams
                    )
                    // The local id is set after construction and is separate from the server
                    // savedSearchId in the first column.
                    search.id = query.getString(cursorIndexOfId10)
                    arrayList.add(search)
                }
                arrayList
            } finally {
                query.close()
                acquire.release()
            }
        }
    }

    /**
     * Unqualified form; the declared-set check happens in the Qualified overload.
     */
    override fun <T> getDeferred(c: Class<T>): Deferred<T> {
        return getDeferred(Qualified.unqualified(c))
    }

    /**
     * Asks the server for an advert's photos. The session is checked after the response arrives;
     * when the user is not logged in, NotLoggedInException is thrown instead of returning the
     * photos.
     */
    fun photos(advertId: String): List<*> {
        val params = mapOf(
            Pair("flatshare_id", advertId),
            Pair("function", "get_photos")
        )
        val query = QueryParamsBuilder.buildQueryParams(third as QueryParamsBuilder, params, 2)
        val call = (second as UserAdvertsRestService).photos(query)
        val response = (first as ApiClient).execute(call) as PhotosResponse
        if (!(fourth as SessionManager).isLoggedIn()) {
            throw NotLoggedInException()
        }
        return response.getPhotos()
    }

    /**
     * Looks up one search by the local id column; only the first row is read and no row gives
     * null.
     */
    fun recentSearch(recentSearchId: String): SearchEntity? {
        val dao = fifth as SearchListDao
        val sqlQuery = "SELECT * FROM searches WHERE id=?"
        val acquire = BoundQuery.acquire(sqlQuery, 1)
        acquire.bindString(1, recentSearchId)
        return (dao.database as RalletixDatabase).let {
            it.assertNotSuspendingTransaction()
            val query = (it.query(acquire, null))
            try {
                val cursorIndexOfId = getColumnIndexOrThrow(query, "savedSearchId")
                val cursorIndexOfId2 = getColumnIndexOrThrow(query, "userId")
                val cursorIndexOfId3 = getColumnIndexOrThrow(query, "name")
                val cursorIndexOfId4 = getColumnIndexOrThrow(query, "type")
                val cursorIndexOfId5 = getColumnIndexOrThrow(query, "category")
                val cursorIndexOfId6 = getColumnIndexOrThrow(query, "lastUsed")
                val cursorIndexOfId7 = getColumnIndexOrThrow(query, "dailyEmailAlerts")
                val cursorIndexOfId8 = getColumnIndexOrThrow(query, "instantEmailAlerts")
                val cursorIndexOfId9 = getColumnIndexOrThrow(query, "filters")
                val cursorIndexOfId10 = getColumnIndexOrThrow(query, "id")
                if (query.moveToFirst()) {
                    val search = SearchEntity(
                        query.getString(cursorIndexOfId),
                        query.getString(cursorIndexOfId2),
                        query.getString(cursorIndexOfId3),
                        query.getString(cursorIndexOfId4),
                        query.getString(cursorIndexOfId5),
                        dao.converters().toDate(query.getString(cursorIndexOfId6)),
                        query.getInt(cursorIndexOfId7) != 0,
                        query.getInt(cursorIndexOfId8) != 0,
                        dao.converters().toFilters(query.getString(cursorIndexOfId9))
                    )
                    search.id = query.getString(cursorIndexOfId10)
                    search
                } else {
                    null
                }
            } finally {
                query.close()
                acquire.release()
            }
        }
    }

    /**
     * Same row mapping as recentSearch, but keyed by the server-side savedSearchId instead of the
     * local id.
     */
    fun savedSearch(savedSearchId: String): SearchEntity? {
        val dao = fifth as SearchListDao
        val sqlQuery = "SELECT * FROM searches WHERE savedSearchId=?"
        val acquire = BoundQuery.acquire(sqlQuery, 1)
        acquire.bindString(1, savedSearchId)
        return (dao.database as RalletixDatabase).let {
            it.assertNotSuspendingTransaction()
            val query = (it.query(acquire, null))
            try {
                val cursorIndexOfId = getColumnIndexOrThrow(query, "savedSearchId")
                val cursorIndexOfId2 = getColumnIndexOrThrow(query, "userId")
                val cursorIndexOfId3 = getColumnIndexOrThrow(query, "name")
                val cursorIndexOfId4 = getColumnIndexOrThrow(query, "type")
                val cursorIndexOfId5 = getColumnIndexOrThrow(query, "category")
                val cursorIndexOfId6 = getColumnIndexOrThrow(query, "lastUsed")
                val cursorIndexOfId7 = getColumnIndexOrThrow(query, "dailyEmailAlerts")
                val cursorIndexOfId8 = getColumnIndexOrThrow(query, "instantEmailAlerts")
                val cursorIndexOfId9 = getColumnIndexOrThrow(query, "filters")
                val cursorIndexOfId10 = getColumnIndexOrThrow(query, "id")
                if (query.moveToFirst()) {
                    val search = SearchEntity(
                        query.getString(cursorIndexOfId),
                        query.getString(cursorIndexOfId2),
                        query.getString(cursorIndexOfId3),
                        query.getString(cursorIndexOfId4),
                        query.getString(cursorIndexOfId5),
                        dao.converters().toDate(query.getString(cursorIndexOfId6)),
                        query.getInt(cursorIndexOfId7) != 0,
                        query.getInt(cursorIndexOfId8) != 0,
                        dao.converters().toFilters(query.getString(cursorIndexOfId9))
                    )
                    search.id = query.getString(cursorIndexOfId10)
                    search
                } else {
                    null
                }
            } finally {
                query.close()
                acquire.release()
            }
        }
    }

    /**
     * Path of fileName inside the open-sessions directory for sessionId; the session directory is
     * created on demand, the file itself is not.
     */
    fun sessionFile(sessionId: String, fileName: String): File {
        val sessionDir = File(this.third as File, sessionId)
        sessionDir.mkdirs()
        return File(sessionDir, fileName)
    }

    /**
     * Snapshot of the entries: the third set followed by the fifth set, copied under the lock in
     * second so callers can iterate without holding it. The nested blocks lock the same monitor,
     * which is reentrant, so they do not deadlock. The fourth set is not included.
     */
    fun collectEntries(): ArrayList<Any?> {
        synchronized(second!!) {
            val list = ArrayList<Any?>()
            val registered = synchronized(second!!) { ArrayList(third as LinkedHashSet<*>) }
            list.addAll(registered)
            val pending = synchronized(second!!) { ArrayList(fifth as LinkedHashSet<*>) }
            list.addAll(pending)
            return list
        }
    }

    /**
     * Maps an AppCompat drawable id to the tint list it should use, checking specific drawables
     * first and then the id tables from the Int constructor; null means no tint. It reads second,
     * fifth and sixth as IntArray, so it needs an instance made by the Int constructor with a kind
     * other than 14.
     */
    fun tintListFor(context: Context, resId: Int): ColorStateList? {
        if (resId == R.drawable.abc_edit_text_material) {
            return ColorResources.getColorStateList(context, R.color.abc_tint_edittext)
        } else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return ColorResources.getColorStateList(context, R.color.abc_tint_switch_track)
        } else {
            if (resId == R.drawable.abc_switch_thumb_material) {
                val states = arrayOfNulls<IntArray>(3)
                val colors = IntArray(3)
                val colorStateList: ColorStateList? =
                    ThemeColors.themeAttrColorStateList(context, R.attr.colorSwitchThumbNormal)
                // A stateful thumb color list gives its own disabled and default colors; otherwise
                // both come from the theme attribute, the disabled one through
                // disabledThemeAttrColor.
                if (colorStateList != null && colorStateList.isStateful) {
                    states[0] = ThemeColors.DISABLED_STATE
                    colors[0] = colorStateList.getColorForState(states[0], 0)
                    states[1] = ThemeColors.CHECKED_STATE
                    colors[1] = ThemeColors.themeAttrColor(context, R.attr.colorControlActivated)
                    states[2] = ThemeColors.EMPTY_STATE
                    colors[2] = colorStateList.defaultColor
                } else {
                    states[0] = ThemeColors.DISABLED_STATE
                    colors[0] = ThemeColors.disabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal)
                    states[1] = ThemeColors.CHECKED_STATE
                    colors[1] = ThemeColors.themeAttrColor(context, R.attr.colorControlActivated)
                    states[2] = ThemeColors.EMPTY_STATE
                    colors[2] = ThemeColors.themeAttrColor(context, R.attr.colorSwitchThumbNormal)
                }
                // States in order disabled, checked, then the empty set as the catch-all.
                return ColorStateList(states, colors)
            } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
                return buttonColorStateList(
                    context, ThemeColors.themeAttrColor(
                        context, R.attr.colorButtonNormal
                    )
                )
            } else if (resId == R.drawable.abc_btn_borderless_material) {
                // A base color of 0 is fully transparent, so only the pressed and focused
                // highlight shows on borderless buttons.
                return buttonColorStateList(context, 0)
            } else {
                if (resId == R.drawable.abc_btn_colored_material) {
                    return buttonColorStateList(
                        context, ThemeColors.themeAttrColor(
                            context, R.attr.colorAccent
                        )
                    )
                } else if (resId != R.drawable.abc_spinner_mtrl_am_alpha && resId != R.drawable.abc_spinner_textfield_background_material) {
                    if (arrayContains(
                            second as IntArray, resId
                        )
                    ) {
                        return ThemeColors.themeAttrColorStateList(context, R.attr.colorControlNormal)
                    }
                    if (arrayContains(
                            fifth as IntArray, resId
                        )
                    ) {
                        return ColorResources.getColorStateList(context, R.color.abc_tint_default)
                    }
                    if (arrayContains(
                            sixth as IntArray, resId
                        )
                    ) {
                        return ColorResources.getColorStateList(context, R.color.abc_tint_btn_checkable)
                    }
                    return if (resId == R.drawable.abc_seekbar_thumb_material) {
                        ColorResources.getColorStateList(context, R.color.abc_tint_seek_thumb)
                    } else null
                } else {
                    return ColorResources.getColorStateList(context, R.color.abc_tint_spinner)
                }
            }
        }
    }

    /**
     * Replaces every existing value for name with this single value; addHeader appends instead.
     */
    fun header(name: String, value: String) {
        this.third.let {
            it as Headers.Builder
            it.set(name, value)
        }
    }

    /** The stored search named [name], created when there is none. */
    fun createSavedSearch(name: String, offered: Boolean): SearchEntity = findOrCreateSearch(name, offered)

    /** The stored search with this id; throws when there is none. */
    fun getSavedSearch(id: String?): SearchEntity = recentSearch(id.orEmpty())!!

    /** The stored search the server knows under [savedSearchId], if it is stored here. */
    fun findSavedSearch(savedSearchId: String?): SearchEntity? = savedSearchId?.let { savedSearch(it) }

    /**
     * Copies the non-null parameters into a fresh params map and updates the stored search inside
     * a transaction; a null id is passed on as an empty string.
     */
    fun updateSavedSearch(id: String?, offered: Boolean, name: String, parameters: RequestParameters) {
        val params = ParamsMap()
        params.putAll(parameters.toNonNullMap())
        updateSearch(id.orEmpty(), offered, name, params)
    }

    /**
     * Runs the lookup-or-insert inside one database transaction so the find and the insert commit
     * together or not at all. setTransactionSuccessful before endTransaction is what commits; an
     * exception skips it and the work rolls back.
     */
    fun findOrCreateSearch(query: String, offered: Boolean): SearchEntity {
        val adapter = fourth as ParamsToFiltersAdapter
        val dateUtils = sixth as DateUtils
        val dao = fifth as SearchListDao
        val database = dao.database as RalletixDatabase
        database.beginTransaction()
        try {
            val search = SearchDaoOps.findOrCreate(dao, query, offered, adapter, dateUtils)
            database.setTransactionSuccessful()
            return search
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Checks before storing anything: an empty method throws, a body is accepted only for methods
     * OkHttp allows one for, and POST, PUT, PATCH, PROPPATCH and REPORT must have a body. For
     * example, GET with a body throws, POST with null throws, DELETE with null is accepted. Both
     * slots change only after the checks pass.
     */
    fun method(method: String, body: RequestBody?) {

        require(!(method.isEmpty())) { "method.isEmpty() == true" }

        if (body != null) {
            require(HttpMethod.permitsRequestBody(method)) { "method $method must not have a request body." }
        } else if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT") {
            requireNotNull(body) { "method $method must have a request body." }
        }

        this.second = method
        this.fourth = body
    }

    /**
     * Runs the callback for the item (0 copy, 1 paste, 2 cut, 3 select all, from third to sixth),
     * then finishes the action mode and reports the click handled. A null callback still finishes
     * the mode; an unknown id returns false and leaves the mode open.
     */
    fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        val itemId = item!!.itemId
        if (itemId == 0) {
            (third as Function0<*>?)?.invoke()
        } else if (itemId == 1) {
            (fourth as Function0<*>?)?.invoke()
        } else if (itemId == 2) {
            (fifth as Function0<*>?)?.invoke()
        } else {
            if (itemId != 3) {
                return false
            }
            (sixth as Function0<*>?)?.invoke()
        }
        mode?.finish()
        return true
    }

    /**
     * Adds one menu item for each non-null callback, in copy, paste, cut, select-all order; a null
     * menu or mode throws IllegalArgumentException.
     */
    fun onCreateActionMode(mode: ActionMode?, menu: Menu?) {
        if (menu == null) {
            throw IllegalArgumentException("onCreateActionMode requires a non-null menu")
        }
        if (mode == null) {
            throw IllegalArgumentException("onCreateActionMode requires a non-null mode")
        }
        (third as Function0<*>?)?.let { addMenuItem(0, menu) }
        (fourth as Function0<*>?)?.let { addMenuItem(1, menu) }
        (fifth as Function0<*>?)?.let { addMenuItem(2, menu) }
        (sixth as Function0<*>?)?.let { addMenuItem(3, menu) }
    }

    /**
     * Turns a throwable into a crash report event and writes it through persistence under
     * sessionId; the event type "crash" marks it fatal. Needs an instance from create, since it
     * reads the crash fields with !! and the crash slots by cast. The event gets timestamp, type,
     * app and device, then log, custom keys and rollouts are added.
     */
    fun persistEvent(
        event: Throwable,
        thread: Thread,
        sessionId: String,
        eventType: String,
        timestamp: Long,
        includeAllThreads: Boolean
    ) {
        val isFatal = eventType == "crash"
        val dataCaptureService = first as CrashDataCapture
        val context: Context = crashContext!!
        val orientation = context.resources.configuration.orientation
        // Causes are pushed outermost first and popped innermost first, so each TrimmedThrowable
        // wraps the one built before it: for A caused by B, B becomes the inner node and A ends on
        // top.
        val exceptionCauseStack = Stack<Throwable>()
        var exception: Throwable? = event
        while (exception != null) {
            exceptionCauseStack.push(exception)
            exception = exception.cause
        }
        var trimmed: TrimmedThrowable? = null
        val trimmer = crashTrimmer!!
        while (!exceptionCauseStack.isEmpty()) {
            val cause = exceptionCauseStack.pop()
            trimmed = TrimmedThrowable(
                6,
                cause.localizedMessage,
                cause.javaClass.name,
                trimmer.getTrimmedStackTrace(cause.stackTrace),
                trimmed
            )
        }
        // A fresh all-null builder of kind 3: timestamp goes in first, type in second, app in
        // third and device in fourth.
        val builder = SearchListRepository(3, false)
        builder.second = eventType
        builder.first = timestamp
        val myPid = android.os.Process.myPid()
        // The running process is looked up by pid among the app's processes; if absent, a record
        // is built from the process name, which is empty below API 28.
        var process = ProcessDetailsProvider.getAppProcessDetails(context)
            .firstOrNull { (it as ProcessInfoData).pid == myPid } as ProcessInfo?
        if (process == null) {
            val sdk = Build.VERSION.SDK_INT
            val processName: String = if (sdk >= 33) {
                android.os.Process.myProcessName()
            } else if (sdk >= 28) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
            process = ProcessDetailsProvider.buildProcessDetails(processName, myPid, 0)
        }
        val importance = (process as ProcessInfoData).importance
        // A positive importance counts as background unless it equals 100; zero or below leaves
        // background unknown as null.
        val background: Boolean? = if (importance > 0) importance != 100 else null
        val installedProcesses = ProcessDetailsProvider.getAppProcessDetails(context)
        val threads = ArrayList<ThreadInfo>()
        // The crashing thread comes first, with the outermost throwable's trimmed frames.
        val frames = trimmed!!.frames as Array<StackTraceElement>
        val threadName = thread.name ?: throw NullPointerException("Null name")
        val threadFrames = CrashDataParts.threadFrames(frames, 4) ?: throw NullPointerException("Null frames")
        threads.add(ThreadInfo(4, threadName, threadFrames))
        // Other threads are added only when asked for, skipping the crashing thread so it is not
        // listed twice.
        if (includeAllThreads) {
            for ((mapKey, mapValue) in Thread.getAllStackTraces()) {
                if (mapKey != thread) {
                    val elements = trimmer.getTrimmedStackTrace(mapValue)
                    val otherName = mapKey.name ?: throw NullPointerException("Null name")
                    val otherFrames =
                        CrashDataParts.threadFrames(elements, 0) ?: throw NullPointerException("Null frames")
                    threads.add(ThreadInfo(0, otherName, otherFrames))
                }
            }
        }
        val threadList = Collections.unmodifiableList(threads)
        val exceptionInfo = CrashDataParts.exceptionInfo(trimmed, 0)
        val signal = SignalInfo(0L, "0", "0")
        val binaries = CrashDataParts.binaryImages(crashAppData!!) ?: throw NullPointerException("Null binaries")
        val execution = ExecutionData(threadList, exceptionInfo, null, signal, binaries)
        // The app section carries only execution data here; custom and internal keys are added
        // later by withMetadata.
        builder.third = EventApplication(
            execution,
            null,
            null,
            background,
            process,
            installedProcesses,
            orientation
        )
        builder.fourth = CrashDataParts.deviceInfo(context, orientation)
        // buildEvent throws IllegalStateException if timestamp, type, app or device is still null.
        val crashlyticsEvent = builder.buildEvent()
        val logFileHolder = fourth as LogFileHolder
        val metadata = fifth as UserMetadata
        // Metadata first, then rollouts; each step returns a new event rather than changing the
        // one passed in.
        val sessionEvent = withRolloutsState(withMetadata(crashlyticsEvent, logFileHolder, metadata), metadata)
        (second as ReportPersistence).persistEvent(sessionEvent, sessionId, isFatal)
    }

    /**
     * Resolves the uri to a file, uses the compressed copy when compressImage makes one, and
     * returns the path only if decoding the bounds gives a positive width and height. A failure to
     * resolve or compress gives null, and a file that does not decode as an image is deleted
     * before returning null.
     */
    suspend fun compressedImagePath(uri: Uri): String? {
        var file: File
        val compressed: File?
        try {
            file = FileUtils.fileFromUri(uri)
            compressed = compressImage(file)
        } catch (e: Exception) {
            return null
        }
        try {
            if (compressed != null) {
                file = compressed
            }
            try {
                val options = BitmapFactory.Options()
                // A bounds-only decode reads the dimensions without allocating pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.path, options)
                if (options.outWidth > 0 && options.outHeight > 0) {
                    return file.path
                }
            } catch (e: Exception) {
                // Not a decodable image; it is deleted below
            }
            try {
                file.delete()
            } catch (throwable: Throwable) {
                AnalyticsEventBus.recordNonFatal("Delete file", throwable)
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Drops every value for name.
     */
    fun removeHeader(name: String) {
        this.third.let {
            it as Headers.Builder
            it.removeAll(name)
        }
    }

    /**
     * A failed response throws NotLoggedInException when the server says the user is logged out,
     * else a plain Exception with the server's message. On success every server entry becomes a
     * search of category "saved" for the current user, and the stored saved searches are replaced
     * in one transaction, so a failure keeps the previous list.
     */
    fun storeSavedSearches(response: SavedSearchesResponse) {
        if (!response.success) {
            throw if (!response.loggedIn) NotLoggedInException(
                response.error
            ) else Exception(response.error)
        }
        val sessionManager = this.third as SessionManager
        val userId = sessionManager.userId()
        val savedSearches = response.savedSearches
        val searchUserId = sessionManager.userId()
        val recentSearches = ArrayList<SearchEntity>()
        for (it in savedSearches as List<SavedSearchDto>) {
            recentSearches.add(
                SearchEntity(
                    it.id,
                    searchUserId,
                    it.name,
                    it.type,
                    "saved",
                    java.util.Date.from(it.lastUsed.date.toInstant()),
                    it.dailyEmailAlertsActivated,
                    it.instantEmailAlertsActivated,
                    it.filters
                )
            )
        }
        val dao = fifth as SearchListDao
        val database = (dao.database as RalletixDatabase)
        database.beginTransaction()
        try {
            SearchDaoOps.replaceSaved(dao, userId, recentSearches)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Loads every finalized report file, deleting ones that cannot be read, then sends those for
     * sessionId, or all of them when it is null. A report missing its installation id or auth
     * token gets both from the id manager first. The returned task completes when every send
     * continuation has finished.
     */
    fun sendReports(sessionId: String?, executor: Executor): AggregateTask {
        val reportFiles = (second as ReportPersistence).loadFinalizedReports().map { it.reportFile }
        val arrayList = ArrayList<ReportWithSession>()
        for (reportFile in reportFiles as ArrayList<File>) {
            try {
                val json = reportFile.readText()
                val report = ReportJsonTransform().reportFromJson(json)
                val name = reportFile.name
                arrayList.add(ReportWithSession.create(report, name, reportFile))
            } catch (e: IOException) {
                Objects.toString(reportFile)
                // An unreadable report file is deleted so the next send does not read it again.
                reportFile.delete()
            }
        }
        val tasks = ArrayList<com.google.android.gms.tasks.Task<*>>()
        for (entry in arrayList) {
            var reportWithSession = entry
            if (sessionId != null && sessionId != reportWithSession.sessionId) {
                continue
            }
            val sender = third as ReportSender
            val report = reportWithSession.report as CrashReport
            // Both values are replaced from the current install ids if either one is missing.
            if (report.firebaseInstallationId == null || report.firebaseAuthenticationToken == null) {
                val installIds = (sixth as IdManager).installIds
                val reportBuilder = report.withFirebaseInstallationId(installIds.firebaseInstallationId)
                val reportBuilder2 = reportBuilder.withFirebaseAuthenticationToken(installIds.firebaseAuthenticationToken)
                val updated = reportBuilder2
                reportWithSession = ReportWithSession.create(updated, reportWithSession.sessionId, reportWithSession.reportFile)
            }
            // A given session id means the send is on demand; a null id sends all reports and is
            // not.
            val onDemand = sessionId != null
            // The sender's queue keeps its own on-demand counts and capacity check.
            val taskSource = sender.enqueueReport(reportWithSession, onDemand)
            tasks.add(taskSource.continueWith(executor, SendCallback(10, this)))
        }
        return TaskUtils.whenAll(tasks)
    }

    /**
     * Only types in the direct set can be fetched; Publisher, requested this way, is replaced by a
     * RestrictedPublisher.
     */
    override fun <T> get(anInterface: Class<T>): T {
        val qualified = Qualified.unqualified(anInterface)
        if (!(this.first as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency $anInterface.")
        }
        val instance = (sixth as ComponentContainer).get(anInterface)
        if (anInterface != Publisher::class.java) {
            return instance
        }
        val publisher = instance as Publisher
        return RestrictedPublisher() as T
    }

    /**
     * Fills the bundle for a messaging RPC: sender (also as subtype), scope, app id, Play
     * services, OS and app versions, a hash of the app name, the installation token and id, and
     * heartbeat fields when due. It waits on installation tasks, so it blocks the calling thread.
     */
    fun setDefaultAttributes(sender: String, scope: String, bundle: Bundle) {
        bundle.putString("scope", scope)
        bundle.putString("sender", sender)
        bundle.putString("subtype", sender)
        val app = first as FirebaseAppHandle
        app.checkNotDeleted()
        bundle.putString("gmp_app_id", app.options.applicationId)
        val metadata = second as PackageMetadata
        val gmsVersion = synchronized(metadata) {
            // The Play services version code is looked up only while metadata still holds 0, and
            // cached once found; a missing package leaves 0, so it is looked up again on the next
            // call.
            if (metadata.gmsVersionCode == 0) {
                var packageInfo: PackageInfo?
                try {
                    packageInfo = (metadata.context as Context).packageManager
                        .getPackageInfo("com.google.android.gms", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.toString()
                    packageInfo = null
                }
                if (packageInfo != null) {
                    metadata.gmsVersionCode = packageInfo.versionCode
                }
            }
            metadata.gmsVersionCode
        }
        bundle.putString("gmsv", gmsVersion.toString())
        bundle.putString("osv", Build.VERSION.SDK_INT.toString())
        bundle.putString("app_ver", (second as PackageMetadata).appVersionCode())
        val metadata2 = second as PackageMetadata
        val versionName = synchronized(metadata2) {
            // Version name is filled on first use under the same metadata lock.
            if (metadata2.appVersionName as String? == null) {
                metadata2.populateAppVersionInfo()
            }
            metadata2.appVersionName as String?
        }
        bundle.putString("app_ver_name", versionName)
        val app2 = first as FirebaseAppHandle
        app2.checkNotDeleted()
        val appName = app2.name
        var nameHash = "[HASH-ERROR]"
        try {
            // SHA-1 digest of the app name, Base64 encoded with flags 11; if SHA-1 is unavailable
            // the error marker string is sent.
            nameHash = Base64.encodeToString(
                MessageDigest.getInstance("SHA-1").digest(appName.toByteArray()), 11
            )
        } catch (e: NoSuchAlgorithmException) {
        }
        bundle.putString("firebase-app-name-hash", nameHash)
        try {
            // getToken(false) reuses a cached token when one is valid; an empty token is not sent,
            // and a failed or interrupted fetch just leaves it out.
            val token = (TaskUtils.await((sixth as Installations).getToken(false)) as InstallationTokenResult).token
            if (!TextUtils.isEmpty(token)) {
                bundle.putString("Goog-Firebase-Installations-Auth", token)
            }
        } catch (e: ExecutionException) {
        } catch (e: InterruptedException) {
        }
        // Unlike the token, the installation id is awaited outside any try, so its failure
        // propagates to startRpc as ExecutionException or InterruptedException.
        bundle.putString(
            "appid",
            TaskUtils.await((sixth as Installations).id) as String?
        )
        bundle.putString("cliv", "fcm-24.0.0")
        // Heartbeat fields are sent only when both providers give a value and the heartbeat code
        // is not NONE.
        val heartbeatInfo = (fifth as Provider<*>).get() as HeartBeatInfo?
        val userAgentSource = (fourth as Provider<*>).get() as UserAgentPublisher?
        if (heartbeatInfo != null && userAgentSource != null) {
            // The heartbeat storage decides whether a heartbeat is due and records the date sent.
            val heartbeatCode = heartbeatInfo.getHeartBeatCode("fire-iid").code
            if (heartbeatCode != HeartBeatInfo.HeartBeat.NONE.code) {
                bundle.putString("Firebase-Client-Log-Type", heartbeatCode.toString())
                bundle.putString("Firebase-Client", userAgentSource.userAgent)
            }
        }
    }

    /**
     * Checked against the fifth set, the Set dependencies declared as providers.
     */
    override fun <T> setOfProvider(od: Qualified<T>): Provider<Set<T>> {
        if (!(fifth as Set<*>).contains(od)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<Set<$od>>.")
        }
        return (sixth as ComponentContainer).setOfProvider(od)
    }

    /**
     * A null payload throws at once rather than at build time.
     */
    fun setEncodedPayload(payload: EncodedPayload?) {
        if (payload == null) {
            throw NullPointerException("Null encodedPayload")
        }
        third = payload
    }

    /**
     * Checked against the fourth set, the directly injected Set dependencies.
     */
    override fun <T> setOf(od: Qualified<T>): Set<T> {
        if (!(fourth as Set<*>).contains(od)) {
            throw DependencyException("Attempting to request an undeclared dependency Set<$od>.")
        }
        return (sixth as ComponentContainer).setOf(od)
    }

    /**
     * Forwards to the Qualified overload, which checks the second set.
     */
    override fun <T> getProvider(anInterface: Class<T>): Provider<T> {
        return getProvider(Qualified.unqualified(anInterface))
    }

    /**
     * Sends the filled bundle through the RPC client. Below the version threshold the request goes
     * out only if an instance-id implementation is present, otherwise the task fails with
     * MISSING_INSTANCEID_SERVICE; at or above it, the request is always sent. The version read
     * here is the one setDefaultAttributes has just cached.
     */
    fun startRpc(sender: String, scope: String, extras: Bundle): Task {
        try {
            // Setting the attributes can block on installation tasks. Interruption or task failure
            // becomes a failed Task here instead of an exception thrown to the caller.
            setDefaultAttributes(sender, scope, extras)
        } catch (e: InterruptedException) {
            return TaskUtils.forException(e)
        } catch (e: ExecutionException) {
            return TaskUtils.forException(e)
        }
        val rpc = third as RpcClient
        val metadata = second as PackageMetadata
        val gmsVersion = metadata.gmsVersionCode
        val executor = DirectExecutor.INSTANCE
        val task: Task
        if (gmsVersion < 12000000) {
            task = if (metadata.iidImplementation() != 0) {
                rpc.send(extras) as Task
            } else {
                TaskUtils.forException(IOException("MISSING_INSTANCEID_SERVICE"))
            }
        } else {
            // The messenger client numbers each request itself.
            task = rpc.send(extras) as Task
        }
        return task
    }

    /**
     * The flag getAccountRanges sets true while fetching metadata and false once the results are
     * cached.
     */
    override fun loading(): ValueFlow {
        return sixth as MutableValueFlow
    }

    /**
     * Keeps one tag per class in the sixth map; null removes it. The first non-null tag replaces
     * the shared empty map with a LinkedHashMap, since the empty map is not writable, and removal
     * from an empty map is skipped for the same reason.
     */
    fun tag(type: Class<*>, tag: Any?) {
        val kClass = type.kotlin
        if (tag == null) {
            if (!(sixth as Map<*, *>).isEmpty()) {
                (sixth as MutableMap<KClass<*>, Any>).remove(kClass)
            }
        } else {
            val tags: MutableMap<KClass<*>, Any>
            if ((sixth as Map<*, *>).isEmpty()) {
                tags = LinkedHashMap()
                this.sixth = tags
            } else {
                tags = sixth as MutableMap<KClass<*>, Any>
            }
            tags[kClass] = tag
        }
    }

    /**
     * Checked against the third set, the Deferred dependencies.
     */
    override fun <T> getDeferred(od: Qualified<T>): Deferred<T> {
        if (!(third as Set<*>).contains(od)) {
            throw DependencyException("Attempting to request an undeclared dependency Deferred<$od>.")
        }
        return (sixth as ComponentContainer).getDeferred(od)
    }

    /** The place-listing fields of the room-wanted draft the steps filled in, as [toParams] gives them; a null value is sent empty. */
    override fun buildDraftParams(draft: RoomWantedDraft): Map<String, String> =
        toParams(WantedAdDraft(draft)).entries.associate { (key, value) -> key.toString() to value?.toString().orEmpty() }

    /**
     * Flattens the wanted-ad draft into one request map by section: about the seekers, budget and
     * room, availability from third, flatmate preferences, areas, and the summary payload from
     * sixth. A simplified draft leaves out smoking, pets, interests, meeting other seekers,
     * amenities and the preferred share type. Seekers, budget, room requirement and flatmate
     * preferences are required; a null one throws NullPointerException.
     */
    fun toParams(draft: WantedAdDraft): LinkedHashMap<*, *> {
        val params = ParamsMap()
        val aboutSeekers = first as AboutSeekersApiAdapter
        val aboutParams = ParamsMap()
        val seekers = draft.seekers!!
        val females = seekers.females()
        val femaleLetter = "F"
        val femaleCode = "F".repeat(females)
        val males = seekers.males()
        var preferredShare = "M"
        val maleCode = "M".repeat(males)
        val others = seekers.others()
        var shareCode = "O"
        // One letter per seeker, females then males then others: 2 females, 1 male and 1 other
        // give FFMO.
        aboutParams.putString("NumberAndSexOfSeekers", femaleCode + maleCode + "O".repeat(others))
        aboutParams.putInt(draft.minAge, "min_age")
        aboutParams.putInt(draft.maxAge, "max_age")
        // Student S, professional P, mixed M, other keeps O, and anything else, null included,
        // gives ND.
        val shareType = draft.shareType
        if (shareType is StudentShare) {
            shareCode = "S"
        } else if (shareType is ProfessionalShare) {
            shareCode = "P"
        } else if (shareType is MixedShare) {
            shareCode = "M"
        } else if (shareType !is OtherShare) {
            shareCode = "ND"
        }
        aboutParams.putString("share_type", shareCode)
        val simplified = draft.isSimplified
        val noLetter = "N"
        if (!simplified) {
            aboutParams.putString("smoking_current", if (draft.smokes) "Y" else "N")
            aboutParams.putString("pets", if (draft.hasPets) "Y" else "N")
            val interests = draft.interests
            // Interests are sent as null when the interests feature is off.
            aboutParams.putString("interests", if (!aboutSeekers.featureManager.isInterestsEnabled()) null else interests)
            aboutParams.putString(
                "interested_meeting_other_seekers",
                if (draft.interestedInMeetingOtherSeekers) "Y" else "N"
            )
        }
        aboutParams.putString("first_name", draft.firstName)
        aboutParams.putString("last_name", draft.lastName)
        aboutParams.putString("email", draft.email)
        params.putAll(aboutParams)

        val searchParams = ParamsMap()
        val budget = draft.budget!!
        searchParams.putInt(budget.amount, "combined_budget")
        val budgetPeriod = draft.budget!!
        // pcm when the period is monthly, otherwise pw.
        searchParams.putString("per", if (budgetPeriod.period.isMonthly()) "pcm" else "pw")
        val roomRequirement = draft.roomRequirement!!
        val roomText: String
        if (roomRequirement is SingleOrDoubleRoom) {
            roomText = "a single or double room"
        } else if (roomRequirement is DoubleRoom) {
            roomText = if (draft.areCouple) "a double room (we are partners)" else "a double room"
        } else {
            // A room requirement that is none of the three known kinds throws
            // NoWhenBranchMatchedException.
            if (roomRequirement !is TwoRooms) {
                throw NoWhenBranchMatchedException()
            }
            roomText = "2 rooms"
        }
        searchParams.putString("RoomReq", roomText)
        if (!draft.isSimplified) {
            val amenities = draft.amenities!!
            searchParams.putString("couples", if (draft.areCouple) "Y" else "N")
            searchParams.putString("balcony", DraftParamsAdapter.toYesNo(amenities.balcony))
            searchParams.putString("disabled_access", DraftParamsAdapter.toYesNo(amenities.disabledAccess))
            searchParams.putString("ensuite", DraftParamsAdapter.toYesNo(amenities.ensuite))
            searchParams.putString("roomfurnishings", if (amenities.furnished) "furnished" else "N")
            searchParams.putString("garage", DraftParamsAdapter.toYesNo(amenities.garage))
            searchParams.putString("garden", DraftParamsAdapter.toYesNo(amenities.garden))
            searchParams.putString("broadband", DraftParamsAdapter.toYesNo(amenities.broadband))
            searchParams.putString("off_street_parking", DraftParamsAdapter.toYesNo(amenities.offStreetParking))
            searchParams.putString("living_room", DraftParamsAdapter.toYesNo(amenities.livingRoom))
            searchParams.putString("washing_machine", DraftParamsAdapter.toYesNo(amenities.washingMachine))
        }
        params.putAll(searchParams)

        params.putAll((third as DraftSectionAdapter).toRequestParams(draft.record).toMapWithEmptyNulls())

        val preferences = draft.flatmatePreferences!!
        val preferenceParams = ParamsMap()
        val gender = preferences.gender
        // F for female, M for male and N for anything else, null included.
        preferenceParams.putString(
            "gender_req",
            if (gender !is FemaleGender) (if (gender is MaleGender) "M" else "N") else femaleLetter
        )
        val minAge = preferences.minAge
        // Missing age bounds are sent as 0.
        preferenceParams.putInt(minAge ?: 0, "min_age_req")
        val maxAge = preferences.maxAge
        preferenceParams.putInt(maxAge ?: 0, "max_age_req")
        if (!draft.isSimplified) {
            // Professional P, student S, and anything else keeps M.
            val preferredType = preferences.shareType
            if (preferredType is ProfessionalShare) {
                preferredShare = "P"
            } else if (preferredType is StudentShare) {
                preferredShare = "S"
            }
            preferenceParams.putString("share_type_req", preferredShare)
            // Only an explicit true gives Y; false and null both give N.
            preferenceParams.putString("smoking", if (preferences.smoking == true) "Y" else "N")
            preferenceParams.putString("pets_req", if (preferences.pets == true) "Y" else noLetter)
        }
        params.putAll(preferenceParams)

        val areaParams = ParamsMap()
        val areas: List<Area> = draft.areas ?: emptyList()
        // Areas are ordered by the chained comparators and joined with commas into watch; the
        // first area's grandparent id is the selected area, falling back to the draft default when
        // there are no areas or a parent is null.
        val sortedAreas = areas.sortedWith(AreaComparator(AreaComparator(AreaSelector(25), 2), 3))
        areaParams.putString("watch", sortedAreas.joinToString(",", transform = AreaLabel(11)))
        val firstArea = sortedAreas.firstOrNull()
        val selectedAreaId = firstArea?.parent?.parent?.id() ?: draft.defaultAreaId
        areaParams.putString("gl_id_selected", selectedAreaId)
        params.putAll(areaParams)

        params.putAll((sixth as DraftParamsAdapter).toAdvertPayload(draft.record).toMapWithEmptyNulls())
        return params.toMap()
    }

    /**
     * Checked against the second set, the Provider dependencies.
     */
    override fun <T> getProvider(od: Qualified<T>): Provider<T> {
        if (!(second as Set<*>).contains(od)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<$od>.")
        }
        return (sixth as ComponentContainer).getProvider(od)
    }

    fun trackUploadTime(startTime: Long) {
        // Elapsed time is rounded to whole seconds before bucketing: 2.4 s gives 2 and bucket 2,
        // 7.6 s gives 8 and bucket 10, 61 s gives bucket 50.
        val seconds = ((System.currentTimeMillis() - startTime) / 1000.0f).roundToInt()
        // Smallest bucket that is not below the elapsed seconds, capped at 50
        val bucket = when {
            seconds <= 1 -> 1
            seconds <= 2 -> 2
            seconds <= 3 -> 3
            seconds <= 4 -> 4
            seconds <= 5 -> 5
            seconds <= 10 -> 10
            seconds <= 15 -> 15
            seconds <= 20 -> 20
            seconds <= 25 -> 25
            seconds <= 30 -> 30
            seconds <= 35 -> 35
            seconds <= 40 -> 40
            seconds <= 45 -> 45
            else -> 50
        }
        AnalyticsEventBus.trackTaskDuration("Upload Image", bucket.toFloat())
    }

    /**
     * Unlike get(Class), a Publisher requested through this overload comes from the container as
     * is.
     */
    override fun <T> get(od: Qualified<T>): T {
        if (!(first as Set<*>).contains(od)) {
            throw DependencyException("Attempting to request an undeclared dependency $od.")
        }
        return (sixth as ComponentContainer).get(od)
    }

    /**
     * Updates the stored search inside one transaction, committing only if the DAO operation
     * returns normally; z is passed to the operation as given.
     */
    fun updateSearch(searchId: String, z: Boolean, where: String, filtersAsParams: ParamsMap) {
        val adapter = fourth as ParamsToFiltersAdapter
        val dateUtils = sixth as DateUtils
        val dao = fifth as SearchListDao
        val database = dao.database as RalletixDatabase
        database.beginTransaction()
        try {
            SearchDaoOps.update(dao, searchId, z, where, filtersAsParams, adapter, dateUtils)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Appends another value, keeping any existing ones for name.
     */
    fun addHeader(name: String, value: String) {
        this.third.let {
            it as Headers.Builder
            it.add(name, value)
        }
    }

    /**
     * Uploads a pending photo for an advert as a multipart request: each built query param becomes
     * a text part and the file a part named file.jpg. The upload time is recorded in finally, so
     * failed uploads are timed as well.
     */
    fun uploadPhoto(pendingPhoto: PendingPhoto, advertId: String): UploadResponse {
        val currentTimeMillis = System.currentTimeMillis()
        try {
            val pair = Pair("function", "upload")
            val pair1 = Pair("flatshare_id", advertId)
            val caption = pendingPhoto.caption ?: ""
            val sortOrder = pendingPhoto.sortOrder.toString()
            val params = mapOf(pair, pair1, Pair("caption", caption), Pair("sort_order", sortOrder))
            val parts = HashMap<String, RequestBody>()
            for (entry in QueryParamsBuilder.buildQueryParams(third as QueryParamsBuilder, params, 2).entries) {
                parts[entry.key] = (entry.value as String).toRequestBody(null)
            }
            val file = File(pendingPhoto.filePath)
            val mediaType = "*/*".toMediaTypeOrNull()
            val part = MultipartForms.formFile("file.jpg", file.asRequestBody(mediaType))
            val call = (second as UserAdvertsRestService).uploadPhoto(parts, part)
            return (first as ApiClient).execute(call) as UploadResponse
        } finally {
            trackUploadTime(currentTimeMillis)
        }
    }

    /**
     * Bridges the suspend lookup to a continuation-passing signature: returns the first range, or
     * COROUTINE_SUSPENDED while the lookup is running, in which case callback gets the result
     * later.
     */
    override fun getAccountRange(cardNumber: CardNumberInput, callback: Continuation<Any?>): Any? {
        return suspend { getAccountRanges(cardNumber)?.firstOrNull() }.startCoroutineUninterceptedOrReturn(callback)
    }

    /**
     * Without a BIN, null is returned without touching the loading flag. Otherwise metadata is
     * fetched with the flag raised, a failed fetch counting as no ranges, and the ranges are
     * stored as a set of JSON strings under the key for that BIN, an empty set replacing any
     * earlier entry, before the flag drops. No ranges gives null.
     */
    override suspend fun getAccountRanges(cardNumber: CardNumberInput): List<*>? {
        val bin = cardNumber.bin ?: return null
        (sixth as MutableValueFlow).value = true
        val metadata = (first as PaymentsRepository).getCardMetadata(bin, second as ApiRequestOptions).getOrNull()
        val accountRanges: List<*> = metadata?.accountRanges ?: emptyList<Any>()
        val store = third as AccountRangeStore
        val serialized = accountRanges.map { item ->
            val range = item as AccountRange
            JSONObject()
                .put("account_range_low", range.binRange.low)
                .put("account_range_high", range.binRange.high)
                .put("pan_length", range.panLength)
                .put("brand", range.brandInfo.brandName)
                .put("country", range.country)
                .toString()
        }
        ((store.preferences as Lazy<*>).value as SharedPreferences).edit()
            .putStringSet(AccountRangeStore.prefsKey(bin), serialized.toSet()).apply()
        (sixth as MutableValueFlow).value = false
        if (accountRanges.isNotEmpty()) {
            if (cardNumber.isValidLuhn) {
                val request = (fifth as PaymentAnalyticsRequestFactory).createRequest(
                    PaymentEvent.CardMetadataMissingRange,
                    emptyMap()
                )
                (fourth as AnalyticsRequestExecutor).executeAsync(request)
            }
            return accountRanges
        }
        return null
    }

    /**
     * The binding roles keep their root view in first.
     */
    override fun getRoot(): View {
        return first as View
    }

    /**
     * The metadata map must be set in sixth first; otherwise IllegalStateException.
     */
    fun putMetadata(key: String, value: String) {
        val map = sixth as MutableMap<String, String>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        map[key] = value
    }

    /**
     * Collects the names of all missing required parts before throwing, so the message lists every
     * one: a builder with only type and app set fails with " timestamp device". Log and rollouts
     * are optional.
     */
    fun buildEvent(): ReportEvent {
        var str = ""
        if (first == null) {
            str = " timestamp"
        }
        if (second == null) {
            str += " type"
        }
        if (third == null) {
            str += " app"
        }
        if (fourth == null) {
            str += " device"
        }
        if (str.isEmpty()) {
            return ReportEvent.builder()
                .setTimestamp(first as Long)
                .setType(second as String)
                .setApp(third as EventApp)
                .setDevice(fourth as EventDevice)
                .apply { (fifth as EventLogData?)?.let { setLog(it) } }
                .apply { (sixth as EventRollouts?)?.let { setRollouts(it) } }
                .build()
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * Battery level in first is optional; velocity, proximity, orientation, RAM and disk use are
     * required.
     */
    fun buildDeviceInfo(): DeviceStats {
        var str = ""
        if (second == null) {
            str = " batteryVelocity"
        }
        if (third == null) {
            str += " proximityOn"
        }
        if (fourth == null) {
            str += " orientation"
        }
        if (fifth == null) {
            str += " ramUsed"
        }
        if (sixth == null) {
            str += " diskUsed"
        }
        if (str.isEmpty()) {
            return DeviceStats.builder()
                .setBatteryLevel(first as Double?)
                .setBatteryVelocity(second as Int)
                .setProximityOn(third as Boolean)
                .setOrientation(fourth as Int)
                .setRamUsed(fifth as Long)
                .setDiskUsed(sixth as Long)
                .build()
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * The code in second is optional; name, payload, both times and the metadata map are required.
     */
    fun buildTransportEvent(): TransportEvent {
        var str = ""
        if (first == null) {
            str = " transportName"
        }
        if (third == null) {
            str += " encodedPayload"
        }
        if (fourth == null) {
            str += " eventMillis"
        }
        if (fifth == null) {
            str += " uptimeMillis"
        }
        if (sixth == null) {
            str += " autoMetadata"
        }
        if (str.isEmpty()) {
            var event = TransportEvent.builder()
                .setTransportName(first as String?)
                .setCode(second as Int?)
                .setEncodedPayload(third as EncodedPayload?)
                .setEventMillis(fourth as Long)
                .setUptimeMillis(fifth as Long)
            // Every metadata pair is added, with keys and values cast to String.
            for ((key, value) in sixth as Map<*, *>) event = event.addMetadata(key as String, value as String)
            return event.build()
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * An empty directive string removes the header instead of sending it empty.
     */
    fun cacheControl(cacheControl: CacheControl) {
        val value: String = cacheControl.toString()
        if (value.isEmpty()) {
            removeHeader("Cache-Control")
        } else {
            header(
                "Cache-Control", value
            )
        }
    }

    /**
     * Compresses and uploads an image from uri. An unusable image gives an empty response without
     * contacting the server. The uploaded file is deleted after the call whether it succeeds or
     * fails, and the upload time is recorded exactly once on every path.
     */
    suspend fun uploadImage(uri: Uri): UploadResponse {
        val startTime = System.currentTimeMillis()
        val path = try {
            compressedImagePath(uri)
        } catch (throwable: Throwable) {
            trackUploadTime(startTime)
            throw throwable
        }
        // No usable image: nothing is sent and the response has null fields.
        if (path == null) {
            trackUploadTime(startTime)
            return UploadResponse(null, null)
        }
        val file = File(path)
        val response = try {
            val parts = HashMap<String, RequestBody>()
            for (entry in QueryParamsBuilder.buildQueryParams(
                third as QueryParamsBuilder, mapOf(
                    Pair("function", "upload")
                ), 2
            ).entries) {
                parts[entry.key] = (entry.value as String).toRequestBody(null)
            }
            val mediaType = "*/*".toMediaTypeOrNull()
            val part = MultipartForms.formFile("file.jpg", file.asRequestBody(mediaType))
            val call = (second as UserAdvertsRestService).uploadPhoto(parts, part)
            (first as ApiClient).execute(call) as UploadResponse
        } catch (throwable: Throwable) {
            try {
                file.delete()
            } catch (deleteError: Throwable) {
                AnalyticsEventBus.recordNonFatal("Delete file", deleteError)
            }
            trackUploadTime(startTime)
            throw throwable
        }
        try {
            file.delete()
        } catch (throwable: Throwable) {
            AnalyticsEventBus.recordNonFatal("Delete file", throwable)
        }
        trackUploadTime(startTime)
        return response
    }

    /**
     * Re-encodes the image as a JPEG at quality 90 into a new randomly named file under
     * tempImages, loading it through the image loader in fifth. If the result is not smaller, the
     * copy is deleted and null returned so the caller keeps the original; otherwise the original
     * is deleted, the saving logged and the new file returned.
     */
    suspend fun compressImage(original: File): File? {
        val target: File
        val bitmap: Bitmap
        try {
            val app = App.instance
            val filesDir = app.filesDir
            val tempDir = File(filesDir, "tempImages")
            tempDir.mkdirs()
            val name = FileNames.random()
            target = File(tempDir, name)
            try {
                // Clears any stale file that already has the chosen name.
                target.delete()
            } catch (th: Throwable) {
                AnalyticsEventBus.recordNonFatal("Delete file", th)
            }
            val loader = fifth as ImageLoader
            bitmap = loader.loadFile(original, 3000) as Bitmap
        } catch (e: Exception) {
            AnalyticsEventBus.recordNonFatal("Error compressing image", e)
            return null
        }
        try {
            val fileOutputStream = FileOutputStream(target)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
            // The stream is flushed and closed before the size is measured, so length counts every
            // written byte.
            fileOutputStream.flush()
            fileOutputStream.close()
            // Saving as a percent of the original size, logged rounded to tens: 1000 KB down to
            // 370 KB is 63 percent and logs 60.
            val savedPercent = 100.0f - target.length().toFloat() / original.length() * 100
            val roundedSaving = (savedPercent / 10).roundToInt() * 10
            if (savedPercent <= 0.0f) {
                try {
                    target.delete()
                } catch (e: Throwable) {
                    AnalyticsEventBus.recordNonFatal("Delete file", e)
                }
                AnalyticsEventBus.logImageCompression(0, 1)
                return null
            }
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(original.path, options)
            // Ratio of the original pixel count to the loaded bitmap's: a 4000 by 3000 original
            // loaded as 2000 by 1500 gives 4.
            val scale = (
                options.outWidth.toFloat() * options.outHeight / (bitmap.width.toFloat() * bitmap.height)
            ).roundToInt()
            AnalyticsEventBus.logImageCompression(roundedSaving, scale)
            try {
                original.delete()
            } catch (e: Throwable) {
                AnalyticsEventBus.recordNonFatal("Delete file", e)
            }
            return target
        } catch (e: Exception) {
            AnalyticsEventBus.recordNonFatal("Error compressing image", e)
        }
        return null
    }

}
