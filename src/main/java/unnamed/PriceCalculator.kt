/*
 * Holds the state for several unrelated roles in five untyped slots, and each constructor sets an
 * integer kind naming its role. Methods cast the slots to the types their role's constructor
 * stored, so calling a method on an instance built for another role fails at the first cast.
 * Callers must pair constructors and methods by role. The roles cover rent formatting with weekly
 * and monthly conversion, analytics product fields and rating prompts, and a lifecycle camera
 * registry that suspends and resumes cameras per owner. They also cover an in-process broadcast
 * registry, median-cut color quantization, per-paragraph text intrinsics, an image capture
 * pipeline, Compose remember-observer dispatch, and builders that check required properties.
 */
package unnamed

import androidx.camera.core.ImageReaderProxys

import com.ralletix.viewmodel.InAppReviewViewModel
import com.ralletix.model.data.dao.EventsDao
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.media.ImageReader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.security.identity.IdentityCredential
import android.security.identity.PresentationSession
import android.text.TextUtils
import android.util.Base64
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.CameraEffect
import androidx.camera.core.UseCase
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.DynamicRange
import androidx.camera.core.SafeCloseImageReaderProxy as SafeReader
import androidx.camera.core.impl.DeferrableSurface as DeferredSurface
import androidx.camera.core.impl.SessionConfig.OutputConfig as OutputSurfaceConfig
import androidx.camera.core.DynamicRange as DynamicRangeSpec
import androidx.camera.core.impl.utils.CompareSizesByArea
import androidx.camera.core.impl.ImmediateSurface
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.CameraUseCaseAdapter.CameraException
import androidx.camera.lifecycle.LifecycleCamera
import androidx.core.util.Preconditions
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner as LifecycleHost
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker as GaTracker
import com.google.android.play.core.review.ReviewManagerFactory
import com.ralletix.model.business.PriceFormat as PriceDisplaySetting
import com.ralletix.model.business.PriceFormat.Default as AsAdvertised
import com.ralletix.model.business.PriceFormat.Monthly as AlwaysMonthly
import com.ralletix.spareroomuk.R
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.security.Signature
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.PriorityQueue
import java.util.TimeZone
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.Mac
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle as TextStyleSpec
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density as DensityInfo
import androidx.compose.ui.text.ParagraphStyle as ParagraphSpec
import androidx.compose.ui.text.ParagraphIntrinsics as TextIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.camera.video.AudioSpec
import androidx.camera.core.Logger as CameraLog
import com.stripe.android.core.Logger
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor as RequestExecutor
import com.stripe.android.networking.StripeApiRepository as AnalyticsRequestFactory
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.UseCaseConfig as UseCaseOptions
import androidx.camera.core.impl.CaptureConfig.OptionUnpacker
import androidx.camera.core.internal.TargetConfig as TargetOptions
import androidx.camera.core.impl.CaptureConfig.Builder as CaptureConfigBuilder
import androidx.camera.core.internal.IoConfig as IoOptions
import androidx.camera.core.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk
import androidx.camera.core.impl.Quirks as QuirkSet
import androidx.camera.core.impl.ImageReaderProxy as ReaderProxy
import androidx.camera.core.MetadataImageReader as MetadataReader
import androidx.camera.core.internal.compat.workaround.JpegMetadataCorrector as ProcessingQuirkHandler
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame as FrameInfo
import androidx.compose.runtime.ComposeNodeLifecycleCallback as ReusableNode

// The role an instance plays is selected by [kind]; the five slots hold that role's state.
class PriceCalculator : ComponentFactory2, RootViewProvider, IntrinsicsSource, DraftSource2 {
    /**
     * Set once by the constructor. create, getRoot and toString branch on it. Every other method
     * relies on the slots holding the types its role's constructor stored, and a mismatched cast
     * throws ClassCastException.
     */
    @JvmField
    val kind: Int
    /**
     * Its type depends on kind: the Application for the price, rating and analytics roles, the
     * plain lock object for the camera registry, the abandoning set for Compose dispatch, or the
     * Context for the broadcast registry.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Holds, by kind, the currency helper for price formatting, the key-to-camera map for the
     * camera registry, the receiver-to-records map that also serves as the broadcast lock, or the
     * color histogram for quantization.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Holds, by kind, the observer-to-keys map for the camera registry, the pending broadcast
     * list, the paragraph infos for text intrinsics, or the resulting swatch list for
     * quantization.
     */
    @JvmField
    var tertiary: Any? = null

    /** The price formatter's preferences store (kind 25). */
    val formatter: Any? get() = tertiary
    /**
     * Holds, by kind, the active-owner stack for the camera registry, the action-to-records map
     * for broadcasts, the swatch filters for quantization, or the chosen output size for the
     * repeating surface.
     */
    @JvmField
    var quaternary: Any? = null
    /**
     * Holds, by kind, the lazily read price display setting, the camera coordinator, the
     * main-looper handler for broadcasts, the HSL scratch array for quantization, or the launch
     * component read by create().
     */
    @JvmField
    var instance: Any? = null

    /**
     * Leaves all five slots null, so any method that casts a slot to a non-null type fails until
     * the slots are assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Stores the launch dependencies in a different order from the parameters: arguments go to
     * primary, saved state to secondary, application to tertiary, callback to quaternary and the
     * component to instance, which is the layout create() reads.
     */
    constructor(component: Any?, savedState: SavedState?, arguments: LaunchArguments?, callback: ResultCallback?, application: Application?, kind: Int) {
        this.kind = kind
        instance = component
        primary = arguments
        secondary = savedState
        tertiary = application
        quaternary = callback
    }

    /**
     * Stores the five values in slot order without checking them; the kind passed in decides how
     * later methods read them.
     */
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, kind: Int) {
        this.kind = kind
        primary = a
        secondary = b
        tertiary = c
        quaternary = d
        instance = e
    }

    /**
     * Kind 11 keeps the in-memory, remote and static sources and the store in slot order for
     * findRange. The in-memory and static sources' flows are cast to CombinedFlow here, so other
     * flow types fail at construction.
     */
    constructor(inMemorySource: EventsDao, remoteSource: RangeSource, staticSource: StaticRangeSource, store: RangeStore) {
        kind = 11
        primary = inMemorySource
        secondary = remoteSource
        tertiary = staticSource
        quaternary = store
        val remoteLoading = remoteSource.loading()
        // The combined flow lists the in-memory flow first, then the remote source's loading flow,
        // then the static flow.
        val flows = listOf<LoadingFlow>(
            inMemorySource.flow as CombinedFlow,
            remoteLoading,
            staticSource.flow as CombinedFlow
        ).toList().toTypedArray()
        instance = CombinedFlow(0, flows)
    }

    /**
     * Kind 13 keeps the context in primary for createDeleteDialog, which reads its resources and
     * builds the dialog with it; the deletion callback goes to instance.
     */
    constructor(
        context: Context,
        adapter: MethodsAdapter,
        cardDisplayTextFactory: CardDisplayTextFactory,
        owner: Any?,
        productUsage: Set<*>,
        onDeletedPaymentMethodCallback: OnDeletedPaymentMethodCallback
    ) {
        kind = 13
        primary = context
        secondary = adapter
        tertiary = cardDisplayTextFactory
        quaternary = owner
        instance = onDeletedPaymentMethodCallback
    }

    /**
     * Kind 29 stores the draft in primary, which getDraft returns; the plan, arpu text and two
     * optional amounts fill the remaining slots as given.
     */
    constructor(method: Draft, plan: BillingPlan?, arpu: String, firstAmount: Int?, secondAmount: Int?) {
        kind = 29
        primary = method
        secondary = plan
        tertiary = arpu
        quaternary = firstAmount
        instance = secondAmount
    }

    /**
     * Kind 25 is the price formatting role. formatNumber reads the currency helper from secondary,
     * the text helpers read the Application from primary, and shouldShowMonthly reads the display
     * setting from instance.
     */
    constructor(app: Application, currencyUtils: CurrencyUtils, userPrefsDao: UserPrefsDao, stringUtils: StringUtils) {
        kind = 25
        primary = app
        secondary = currencyUtils
        tertiary = userPrefsDao
        quaternary = stringUtils
        // Created lazily, so the price display setting is first read on the first call to
        // shouldShowMonthly rather than at construction, and the value is then kept for the life
        // of this instance.
        instance = lazy(DeferredInitializer(27, this))
    }

    /**
     * Kind 2 is the rating prompt role. maybeShowRatingDialog reads the events store from
     * secondary, remote config from tertiary and connectivity from quaternary, and openPlayStore
     * starts its activity from the Application in primary.
     */
    constructor(app: Application, eventsDao: EventsDao, remoteConfig: RemoteConfig, connectivityChecker: ConnectivityChecker, dateUtils: DateUtils) {
        kind = 2
        primary = app
        secondary = eventsDao
        tertiary = remoteConfig
        quaternary = connectivityChecker
        instance = dateUtils
    }

    /**
     * Kind 17 keeps the callback and three initially empty sets; addAndNotify invokes the callback
     * with the ChangeNotifier only when the first item across all three sets arrives.
     */
    constructor(callback: StateCallback?) {
        kind = 17
        primary = callback
        secondary = LinkedHashSet<Any?>()
        tertiary = LinkedHashSet<Any?>()
        quaternary = LinkedHashSet<Any?>()
        instance = ChangeNotifier(23, this)
    }

    /**
     * Kind 16 has two slot layouts sharing one kind. This one stores the flatshare API first and
     * the config holder last, while the next stores the account service first and the conversion
     * store last, so code reading these slots must know which constructor was used.
     */
    constructor(
        flatshareApi: FlatshareApi,
        facebookRestService: FacebookRestService,
        httpClient: HttpClient,
        queryParamsBuilder: RequestFactory,
        configHolder: ConfigHolder
    ) {
        kind = 16
        primary = flatshareApi
        secondary = facebookRestService
        tertiary = httpClient
        quaternary = queryParamsBuilder
        instance = configHolder
    }

    constructor(
        accountRestService: AccountRestService,
        facebookRestService: FacebookRestService,
        httpClient: HttpClient,
        queryParamsBuilder: QueryParamsBuilder,
        conversionDao: ConversionDao
    ) {
        kind = 16
        primary = accountRestService
        secondary = facebookRestService
        tertiary = httpClient
        quaternary = queryParamsBuilder
        instance = conversionDao
    }

    /**
     * Kind 24 builds per-paragraph text intrinsics eagerly at construction; only the two values
     * behind getFraction and getRatio are deferred into lazies.
     */
    constructor(text: AnnotatedString, style: TextStyleSpec, placeholders: List<*>, fontResolver: FontFamily.Resolver, density: DensityInfo) {
        kind = 24
        primary = text
        secondary = placeholders
        // NONE means the lazies take no lock when first read, so these values must not be first
        // read from two threads at once.
        val mode = LazyThreadSafetyMode.NONE
        quaternary = lazy(mode, WidthInitializer(this, 1))
        instance = lazy(mode, WidthInitializer(this, 0))
        val length = text.text.length
        val spanStyles: List<*> = text.paragraphStyles
        // Gap filling assumes the paragraph styles come in ascending, non-overlapping order.
        // Example: text of length 10 with one paragraph style over 3..6 gives base 0..3, merged
        // 3..6 and base 6..10.
        val ranges = ArrayList<StyleRange>()
        val spanCount = spanStyles.size
        var lastEnd = 0
        val base = style.toParagraphStyle()
        // split the text into paragraphs, filling gaps with the base paragraph style
        for (index in 0 until spanCount) {
            val range = spanStyles[index] as StyleRange
            val paragraph = range.item as ParagraphSpec
            val start = range.start
            if (start != lastEnd) {
                ranges.add(StyleRange(base, lastEnd, start))
            }
            // Each styled paragraph is the base style merged with its own, so fields it leaves
            // unset come from the base.
            val merged = base.merge(paragraph)
            lastEnd = range.end
            ranges.add(StyleRange(merged, start, lastEnd))
        }
        // A trailing gap after the last styled paragraph also gets the base style.
        if (lastEnd != length) {
            ranges.add(StyleRange(base, lastEnd, length))
        }
        // Empty text with no paragraph styles still yields one empty paragraph 0..0, so the info
        // list is never empty.
        if (ranges.isEmpty()) {
            ranges.add(StyleRange(base, 0, 0))
        }
        val infos = ArrayList<ParagraphInfo2>(ranges.size)
        val rangeCount = ranges.size
        for (index in 0 until rangeCount) {
            val range = ranges[index]
            val start = range.start
            val end = range.end
            val paragraphText: String = if (start != end) {
                text.text.substring(start, end)
            } else {
                ""
            }
            // Span styles are cut down to this paragraph's range; a null result becomes an empty
            // list below.
            val localSpans = StyledTextUtils.localSpanStyles(text, start, end)
            var paragraph = range.item as ParagraphSpec
            // A paragraph without its own text direction takes the base direction before merging,
            // so the merge below keeps the base's direction instead of an unspecified one.
            if (paragraph.textDirection == TextDirection.Unspecified) {
                paragraph = ParagraphSpec(
                    paragraph.textAlign,
                    base.textDirection,
                    paragraph.lineHeight,
                    paragraph.textIndent,
                    paragraph.platformStyle,
                    paragraph.lineHeightStyle,
                    paragraph.lineBreak,
                    paragraph.hyphens,
                    paragraph.textMotion
                )
            }
            // The final style layers the whole text style, then the base, then the paragraph's own
            // settings.
            val paragraphStyle = style.merge(base.merge(paragraph))
            val spans: List<*> = localSpans ?: emptyList<Any?>()
            val allPlaceholders = secondary as List<*>
            // Placeholders are first filtered by intersection with this paragraph, and each match
            // must then lie fully inside it, or construction throws IllegalArgumentException.
            val matching = ArrayList<Any?>(allPlaceholders.size)
            val placeholderCount = allPlaceholders.size
            for (i in 0 until placeholderCount) {
                val item = allPlaceholders[i]
                val placeholder = item as StyleRange
                if (StyledTextUtils.intersects(start, end, placeholder.start, placeholder.end)) {
                    matching.add(item)
                }
            }
            val localPlaceholders = ArrayList<StyleRange>(matching.size)
            for (i in 0 until matching.size) {
                val placeholder = matching[i] as StyleRange
                if (start <= placeholder.start && placeholder.end <= end) {
                    // Offsets become paragraph-relative: a placeholder at 4..5 in a paragraph
                    // starting at 3 becomes 1..2.
                    localPlaceholders.add(StyleRange(placeholder.item, placeholder.start - start, placeholder.end - start))
                } else {
                    throw IllegalArgumentException("placeholder can not overlap with paragraph.")
                }
            }
            val intrinsics = TextIntrinsics(paragraphText, paragraphStyle, spans as List<AnnotatedString.Range<SpanStyle>>, localPlaceholders as List<AnnotatedString.Range<Placeholder>>, density, fontResolver)
            infos.add(ParagraphInfo2(intrinsics, start, end))
        }
        // Assigned only after every paragraph is built, so a throw above leaves tertiary null.
        tertiary = infos
    }

    /**
     * Kind 12 builds its own local store, fraud detection request factory and network client from
     * the context and work context, and keeps the work context in quaternary.
     */
    constructor(context: Context, workContext: CoroutineContext) {
        kind = 12
        val localStore = LocalStore2(context, workContext)
        val requestFactory = FraudDetectionDataRequestFactory(context)
        val networkClient = NetworkClient(workContext)
        primary = localStore
        secondary = requestFactory
        tertiary = networkClient
        quaternary = workContext
    }

    /**
     * Kind 18 describes a font provider request; toString prints these fields with each
     * certificate Base64-encoded.
     */
    constructor(providerAuthority: String, providerPackage: String, query: String?, certificates: List<*>) {
        kind = 18
        primary = providerAuthority
        secondary = providerPackage
        tertiary = query
        quaternary = certificates
        // The identifier joins authority, package and query with hyphens; a null query appears as
        // the text null, for example a-b-null.
        instance = "$providerAuthority-$providerPackage-$query"
    }

    /**
     * Kind 27 is a persisted queue of topic operations; createQueue fills quaternary from the
     * preference key in secondary, splitting on the separator in tertiary.
     */
    constructor(preferences: SharedPreferences, executor: Executor?) {
        kind = 27
        quaternary = ArrayDeque<String>()
        primary = preferences
        secondary = "topic_operation_queue"
        tertiary = ","
        instance = executor
    }

    /**
     * Kind 22 is the lifecycle camera registry. primary is the lock taken by every registry
     * method, secondary maps keys to cameras, tertiary maps each observer entry to its keys, and
     * quaternary is the stack of active owners with the most recent on top.
     */
    constructor() {
        kind = 22
        primary = Any()
        secondary = HashMap<Any?, Any?>()
        tertiary = HashMap<Any?, Any?>()
        quaternary = ArrayDeque<Any?>()
    }

    /**
     * Kind 0 reduces an image's colors to at most maxColors swatches by median cut over a 15-bit
     * color space, leaving the resulting list in tertiary.
     */
    constructor(colors: IntArray, maxColors: Int, filters: Array<SwatchFilter?>?) {
        kind = 0
        var index = 0
        // Reused scratch array receiving hue, saturation and lightness for each exclusion check.
        instance = FloatArray(3)
        quaternary = filters
        // quantizes each color to 5 bits per channel and counts occurrences
        val histogram = IntArray(32768)
        secondary = histogram
        // The caller's colors array is overwritten in place with the quantized values.
        for (i in colors.indices) {
            val color = colors[i]
            val red = rescaleBits(Color.red(color), 8, 5)
            val green = rescaleBits(Color.green(color), 8, 5)
            // Each channel keeps its top 5 bits, packed as red, green and blue from high to low.
            // Example: a red channel of 200 becomes 200 shr 3 = 25, stored in bits 10 to 14.
            val quantized = rescaleBits(Color.blue(color), 8, 5) or ((red shl 10) or (green shl 5))
            colors[i] = quantized
            histogram[quantized]++
        }
        var distinctCount = 0
        // Each occupied cell is expanded back to 8 bits per channel and converted to HSL; an
        // excluded color gets a zero count, which drops it from every later step.
        for (color in 0 until 32768) {
            if (histogram[color] > 0) {
                val rgb = Color.rgb(
                    rescaleBits((color shr 10) and 0x1f, 5, 8),
                    rescaleBits((color shr 5) and 0x1f, 5, 8),
                    rescaleBits(color and 0x1f, 5, 8)
                )
                val red = Color.red(rgb)
                val green = Color.green(rgb)
                val blue = Color.blue(rgb)
                val hsl = instance as FloatArray
                androidx.core.graphics.ColorUtils.RGBToHSL(red, green, blue, hsl)
                if (isExcluded(hsl)) {
                    histogram[color] = 0
                }
            }
            if (histogram[color] > 0) {
                distinctCount++
            }
        }
        // The surviving colors are listed in ascending packed order, which is red-major order.
        val distinctColors = IntArray(distinctCount)
        primary = distinctColors
        var next = 0
        for (color in 0 until 32768) {
            if (histogram[color] > 0) {
                distinctColors[next] = color
                next++
            }
        }
        // Splitting starts from one box over all distinct colors and repeatedly splits the box at
        // the head of the comparator's order until the queue holds maxColors boxes.
        if (distinctCount > maxColors) {
            val queue = PriorityQueue<ColorBox>(maxColors, COMPARATOR)
            queue.offer(ColorBox(this, 0, (primary as IntArray).size - 1))
            while (queue.size < maxColors) {
                val box = queue.poll() ?: break
                val upper = box.upperIndex
                var splitPoint = box.lowerIndex
                // A box holding a single color cannot be split, which ends splitting.
                if (upper + 1 - splitPoint <= 1) {
                    break
                }
                if (upper + 1 - splitPoint <= 1) {
                    throw IllegalStateException("Can not split a box with only 1 color")
                }
                // Picks the channel with the widest span, and ties prefer red, then green.
                // Dimension -3 is red, -2 green and -1 blue.
                val redLength = box.maxRed - box.minRed
                val greenLength = box.maxGreen - box.minGreen
                val blueLength = box.maxBlue - box.minBlue
                val dimension = if (redLength >= greenLength && redLength >= blueLength) {
                    -3
                } else if (greenLength >= redLength && greenLength >= blueLength) {
                    -2
                } else {
                    -1
                }
                val owner = box.quantizer
                val ordered = owner.primary as IntArray
                // Rotating the chosen channel into the top 5 bits lets a plain integer sort order
                // the range by that channel, and the second call rotates it back. Red needs no
                // rotation because it is already on top.
                swapDimensions(ordered, dimension, splitPoint, upper)
                Arrays.sort(ordered, splitPoint, box.upperIndex + 1)
                swapDimensions(ordered, dimension, splitPoint, box.upperIndex)
                // Walks the sorted colors, summing histogram counts until half the box population
                // is reached. Example: counts 1, 1, 6 with population 8 give a midpoint of 4,
                // reached at the third color, but splitPoint is capped at upper minus 1, so both
                // halves keep at least one color.
                val midPoint = box.population / 2
                var count = 0
                var i = splitPoint
                while (true) {
                    val last = box.upperIndex
                    if (i > last) {
                        break
                    }
                    val color = ordered[i]
                    count += (owner.secondary as IntArray)[color]
                    if (count >= midPoint) {
                        splitPoint = Math.min(last - 1, i)
                        break
                    }
                    i++
                }
                // The new box takes the upper part. The polled box shrinks to the lower part and
                // has fitBox called before both are queued again.
                val newBox = ColorBox(owner, splitPoint + 1, box.upperIndex)
                box.upperIndex = splitPoint
                box.fitBox()
                queue.offer(newBox)
                queue.offer(box)
            }
            val swatches = ArrayList<ColorSwatch>(queue.size)
            // Each swatch is the population-weighted mean of its box in 5-bit channels, rounded
            // and rescaled to 8 bits. Example: reds of 10 and 20 with counts 1 and 3 average to
            // 17.5, which rounds to 18 and rescales to 144.
            for (box in queue) {
                val owner = box.quantizer
                val ordered = owner.primary as IntArray
                var i = box.lowerIndex
                var redSum = 0
                var population = 0
                var greenSum = 0
                var blueSum = 0
                while (i <= box.upperIndex) {
                    val color = ordered[i]
                    val colorCount = (owner.secondary as IntArray)[color]
                    population += colorCount
                    redSum = ((color shr 10) and 0x1f) * colorCount + redSum
                    greenSum = ((color shr 5) and 0x1f) * colorCount + greenSum
                    blueSum += colorCount * (color and 0x1f)
                    i++
                }
                val total = population.toFloat()
                val red = Math.round(redSum / total)
                val green = Math.round(greenSum / total)
                val blue = Math.round(blueSum / total)
                val swatch = ColorSwatch(Color.rgb(rescaleBits(red, 5, 8), rescaleBits(green, 5, 8), rescaleBits(blue, 5, 8)), population)
                // An average can land on an excluded color even though every member passed, so
                // swatches are checked again and dropped.
                if (!isExcluded(swatch.getHsl())) {
                    swatches.add(swatch)
                }
            }
            tertiary = swatches
        } else {
            // With few enough distinct colors, each becomes its own swatch with its exact count;
            // exclusion already happened through the histogram.
            tertiary = ArrayList<ColorSwatch>()
            while (index < distinctCount) {
                val color = distinctColors[index]
                (tertiary as ArrayList<ColorSwatch>).add(
                    ColorSwatch(
                        Color.rgb(
                            rescaleBits((color shr 10) and 0x1f, 5, 8),
                            rescaleBits((color shr 5) and 0x1f, 5, 8),
                            rescaleBits(color and 0x1f, 5, 8)
                        ),
                        histogram[color]
                    )
                )
                index++
            }
        }
    }

    /**
     * Kind 14 is the analytics role; createTracker reads the Application from primary.
     */
    constructor(
        app: Application,
        sessionManager: SessionManager,
        dateUtils: DateUtils,
        lastViewedAdvertDao: LastViewedAdvertDao,
        stringBuilder: AnalyticsStringBuilder
    ) {
        kind = 14
        primary = app
        secondary = sessionManager
        tertiary = dateUtils
        quaternary = lastViewedAdvertDao
        instance = stringBuilder
    }

    /**
     * Same kind as the constructor above, but with the quotas helper and config flag in the last
     * two slots.
     */
    constructor(
        app: Application,
        sessionManager: SessionManager,
        dateUtils: DateUtils,
        listingQuotasHelper: ListingQuotasHelper,
        configFlag: ConfigFlag
    ) {
        kind = 14
        primary = app
        secondary = sessionManager
        tertiary = dateUtils
        quaternary = listingQuotasHelper
        instance = configFlag
    }

    /**
     * Kind 23 prepares a repeating capture surface. It picks an output size, stores it in
     * quaternary and builds the session config into secondary through createRepeatingConfig, which
     * needs quaternary and tertiary set first.
     */
    constructor(camera: CameraCharacteristicsInfo, displayInfo: DisplaySizeProvider, callback: SurfaceResetCallback?) {
        kind = 23
        val quirk = OutputSizeQuirk()
        tertiary = RepeatingConfig()
        instance = callback
        var sizes: Array<Size>? = camera.streamConfigMap().getOutputSizes(34)
        val size: Size
        if (sizes != null) {
            // On one device model matched by brand and model, and only when the quirk is present,
            // sizes that the quirk's comparator ranks below its minimum size are dropped.
            if (quirk.quirk != null && "Huawei".equals(Build.BRAND, ignoreCase = true) && "mha-l29".equals(Build.MODEL, ignoreCase = true)) {
                val filtered = ArrayList<Size>()
                for (candidate in sizes) {
                    if (OutputSizeQuirk.COMPARATOR.compare(candidate, OutputSizeQuirk.MIN_SIZE) >= 0) {
                        filtered.add(candidate)
                    }
                }
                sizes = filtered.toTypedArray()
            }
            // the list is backed by the array, so sorting it also sorts the array
            val sorted = sizes.asList()
            Collections.sort(sorted, CompareSizesByArea())
            val previewSize = displayInfo.getPreviewSize()
            // The target is the preview area capped at 307200 pixels; the product is taken as a
            // Long so large previews cannot overflow Int.
            val target = Math.min(previewSize.width.toLong() * previewSize.height, 307200L)
            var previous: Size? = null
            var chosen: Size? = null
            // Scanning in ascending area, an exact match wins, otherwise the largest size below
            // the target. Example: sizes of 76800, 307200 and 921600 pixels with a 240000 target
            // pick the 76800 size. If the first size is already larger, or every size is smaller,
            // chosen stays null and the smallest size is used.
            for (candidate in sizes) {
                val area = candidate.width.toLong() * candidate.height
                if (area == target) {
                    chosen = candidate
                    break
                }
                if (area > target) {
                    chosen = previous
                    break
                }
                previous = candidate
            }
            size = chosen ?: sorted[0]
        } else {
            CameraLog.e("MeteringRepeating", "")
            size = Size(0, 0)
        }
        quaternary = size
        Objects.toString(size)
        CameraLog.isDebugEnabled("MeteringRepeating")
        secondary = createRepeatingConfig()
    }

    /**
     * Kind 20 sets up a single-use capture pipeline on the main thread. It unpacks the capture
     * options, creates the capture node, request builder and processing node, then wires an image
     * reader's surface into the node's input.
     */
    constructor(config: ImageCaptureConfig, size: Size, useProcessing: Boolean) {
        kind = 20
        Threads.checkMainThread()
        primary = config
        // An ImageCaptureConfig without an option unpacker is rejected with an error naming its
        // target, or showing the config text when no target name is set.
        val unpacker = config.retrieveOption(UseCaseOptions.OPTION_CAPTURE_CONFIG_UNPACKER, null) as OptionUnpacker?
        if (unpacker == null) {
            val text = config.toString()
            val message = "Implementation is missing option unpacker for " + (config.retrieveOption(TargetOptions.OPTION_TARGET_NAME, text) as String)
            throw IllegalStateException(message)
        }
        val builder = CaptureConfigBuilder()
        unpacker.unpack(config, builder)
        builder.build()
        val captureNode = LocalStore(4)
        secondary = captureNode
        tertiary = QueryParamsBuilder(25, false)
        val ioExecutor = CameraXExecutors.ioExecutor()
        // The config's own I/O executor takes precedence over the shared one, and a null result
        // fails requireNonNull.
        val executor = config.retrieveOption(IoOptions.OPTION_IO_EXECUTOR, ioExecutor) as Executor?
        Objects.requireNonNull(executor)
        val quirks = DeviceQuirks.getAll()
        val processingNode = ProcessingNode()
        if (quirks.get(LowMemoryQuirk::class.java) != null) {
            CameraXExecutors.newSequentialExecutor(executor!!)
        }
        processingNode.quirks = quirks
        processingNode.captureQuirks = quirks.getAll(CaptureQuirk::class.java)
        quaternary = processingNode
        val inputFormat = config.getInputFormat()
        val outputFormat = config.retrieveOption(ImageCaptureConfig.OPTION_BUFFER_FORMAT, null) as Int?
        val format = outputFormat ?: 256
        OptionChecks.verify(config.retrieveOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, null))
        val imageEdge = EdgeHolder()
        val requestEdge = EdgeHolder()
        // Both edges start without listeners; the listeners are assigned at the end, once the
        // reader exists.
        val captureInput = CaptureInput(size, inputFormat, format, useProcessing, imageEdge, requestEdge)
        instance = captureInput
        val currentInput = captureNode.inputEdge as CaptureInput?
        Preconditions.checkState(currentInput == null && captureNode.reader as SafeReader? == null, "CaptureNode does not support recreation yet.")
        captureNode.inputEdge = captureInput
        val reader: ReaderProxy
        val listener: CaptureListener
        // Without processing, a metadata reader is used directly. With processing, an isolated
        // reader of the same size is wrapped in a SafeReader, and the listener receives that
        // wrapper. Both hold at most 4 images.
        if (!useProcessing) {
            val width = size.width
            val height = size.height
            reader = MetadataReader(width, height, inputFormat, 4)
            listener = CaptureListener(captureNode, 0)
        } else {
            val imageReader = ImageReader.newInstance(size.width, size.height, inputFormat, 4)
            val proxy = ImageReaderProxys.createIsolatedReader(imageReader.width, imageReader.height, inputFormat, 4)
            val wrapped = SafeReader(proxy)
            reader = wrapped
            listener = CaptureListener(captureNode, wrapped)
        }
        // The reader's surface becomes the input's ImmediateSurface, which may be set only once.
        val surface = reader.getSurface()
        Objects.requireNonNull(surface)
        Preconditions.checkState(captureInput.surface == null, "The surface is already set.")
        captureInput.surface = ImmediateSurface(surface!!, size, inputFormat)
        captureNode.reader = SafeReader(reader)
        // Image availability is delivered on the main thread, matching the main-thread checks in
        // this constructor and in close.
        reader.setOnImageAvailableListener(ReaderListener(7, captureNode), CameraXExecutors.mainThreadExecutor())
        imageEdge.listener = listener
        requestEdge.listener = CaptureListener(captureNode, 2)
        val nodeQuirks = processingNode.quirks as QuirkSet
        ProcessingQuirkHandler(nodeQuirks)
    }

    /**
     * Kind 19 snapshots device and app facts as strings; any other kind builds an empty broadcast
     * registry bound to the context's main looper.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                val displayMetrics = context.resources.displayMetrics
                val packageName: String = context.packageName ?: ""
                // A missing package info leaves the version name null instead of throwing.
                val packageInfo = runCatching {
                    context.packageManager.getPackageInfo(context.packageName, 0)
                }.getOrNull()
                val versionName: String? = packageInfo?.versionName
                // The raw zone offset leaves out daylight saving. Whole hours print as an integer,
                // others with two decimals: 330 minutes gives 5.50, -300 gives -5, and 345 gives
                // 5.8 at two significant digits, printed as 5.80.
                val offsetMinutes = TimeUnit.MINUTES.convert(TimeZone.getDefault().rawOffset.toLong(), TimeUnit.MILLISECONDS).toInt()
                val timeZone: String = if (offsetMinutes % 60 == 0) {
                    (offsetMinutes / 60).toString()
                } else {
                    BigDecimal(offsetMinutes).setScale(2, RoundingMode.HALF_EVEN).divide(BigDecimal(60), MathContext(2))
                        .setScale(2, RoundingMode.HALF_EVEN).toString()
                }
                primary = packageName
                secondary = versionName
                tertiary = timeZone
                // The screen text looks like 1080w_2340h_440dpi.
                quaternary = displayMetrics.widthPixels.toString() + "w_" + displayMetrics.heightPixels + "h_" +
                    displayMetrics.densityDpi + "dpi"
                instance = "Android " + Build.VERSION.RELEASE + " " + Build.VERSION.CODENAME + " " + Build.VERSION.SDK_INT
            }
            else -> {
                // Receivers map to their records, and actions map to the records that listen for
                // them. Broadcasts queue in the pending list, and the handler on the main looper
                // is messaged to process them.
                secondary = HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>>()
                quaternary = HashMap<String?, ArrayList<ReceiverRecord>>()
                tertiary = ArrayList<LastViewedAdvertDao2>()
                primary = context
                instance = MultiHandler(this, context.mainLooper)
            }
        }
    }

    /**
     * Kind 7 copies the registry's five component lists into new mutable lists, so addMapper and
     * addFetcher append to the copies and leave the registry untouched.
     */
    constructor(registry: coil.ComponentRegistry) {
        kind = 7
        tertiary = (registry.interceptors as Collection<*>).toMutableList()
        primary = (registry.mappers as Collection<*>).toMutableList()
        secondary = (registry.keyers as Collection<*>).toMutableList()
        quaternary = (registry.fetcherFactories as Collection<*>).toMutableList()
        instance = (registry.decoderFactories as Collection<*>).toMutableList()
    }

    /**
     * Kind 6 wraps exactly one crypto object. Each of these constructors fills a different slot
     * and leaves the others null, so the filled slot tells which object is held.
     */
    constructor(signature: Signature?) {
        kind = 6
        primary = signature
    }

    constructor(cipher: Cipher?) {
        kind = 6
        secondary = cipher
    }

    constructor(mac: Mac?) {
        kind = 6
        tertiary = mac
    }

    constructor(credential: IdentityCredential?) {
        kind = 6
        quaternary = credential
    }

    constructor(session: PresentationSession?) {
        kind = 6
        instance = session
    }

    /**
     * Kind 8 collects Compose remember events: the abandoning set, forgotten items, remembered
     * observers and side effects, which the three dispatch methods process.
     */
    constructor(abandoning: HashSet<RememberObserver>?) {
        kind = 8
        primary = abandoning
        tertiary = ArrayList<RememberObserver>()
        secondary = ArrayList<Any?>()
        quaternary = ArrayList<() -> Unit>()
    }

    /**
     * Scans the observer entries linearly under the registry lock; callers that already hold the
     * lock re-enter it, because synchronized is reentrant.
     */
    fun findObserver(owner: LifecycleHost): ObserverEntry? {
        synchronized(primary!!) {
            for (entry in (tertiary as HashMap<ObserverEntry?, MutableSet<CameraKey>>).keys) {
                if (owner == entry!!.owner) {
                    return entry
                }
            }
            return null
        }
    }

    /**
     * True when any camera registered under the owner has at least one use case; an unregistered
     * owner gives false.
     */
    fun hasUseCases(owner: LifecycleHost): Boolean {
        synchronized(primary!!) {
            val entry = findObserver(owner)
            if (entry != null) {
                for (key in (tertiary as HashMap<ObserverEntry?, MutableSet<CameraKey>>)[entry]!!) {
                    val camera = (secondary as HashMap<CameraKey, LifecycleCamera?>)[key]!!
                    if (camera.getUseCases().isNotEmpty()) {
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    /**
     * The Monthly setting forces monthly amounts, Default follows the advert's own period, and any
     * other setting gives weekly. Example: Default with a weekly rent returns false.
     */
    fun shouldShowMonthly(isMonthly: Boolean): Boolean {
        val setting = instance as Lazy<*>
        return AlwaysMonthly == setting.value as PriceDisplaySetting? ||
            AsAdvertised == setting.value as PriceDisplaySetting? && isMonthly
    }

    /**
     * Any exception from starting the store activity is passed to the error handler instead of
     * propagating.
     */
    fun openPlayStore() {
        val intent = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app"))
        intent.addFlags(268435456)
        val onError = StoreErrorHandler(this)
        val context: Context = primary as Application
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            onError.invoke(e)
        }
    }

    /**
     * Builds the analytics product fields: id, name, category, badge, audience and custom
     * dimensions. An advert that is neither offered nor wanted throws
     * NoWhenBranchMatchedException.
     */
    fun buildProductDimensions(advert: Advert): ProductBuilder {
        val product = ProductBuilder()
        product.put("id", advert.getId())
        val title = advert.title
        var status = ""
        product.put("nm", title ?: "")
        instance as AnalyticsStringBuilder
        val isOffered = advert is OfferedAdvert
        val fallbackSize = "single_or_double"
        var neighbourhood = "unknown_neighbourhood"
        val category: String
        // The offered category joins offered, room or whole_property, the normalized neighbourhood
        // with spaces turned into underscores, and the postcode, with unknown values as fallbacks,
        // for example offered/room/<area>/<postcode>.
        if (isOffered) {
            val offered = advert as OfferedAdvert
            val type = if (offered.isWholeProperty()) "whole_property" else "room"
            val area = AnalyticsText.normalize(offered.getNeighbourhood().replace(" ", "_"))
            if (!area.isBlank()) {
                neighbourhood = area
            }
            val postcode = offered.getPostcode()
            val postcodePart = if (!postcode.isBlank()) postcode else null
            category = listOf("offered", type, neighbourhood, postcodePart ?: "unknown_postcode").joinToString("/")
        } else {
            if (advert !is WantedAdvert) {
                throw NoWhenBranchMatchedException()
            }
            // Wanted adverts use only the first listed area, and the category has three parts,
            // such as wanted/double_room/<area>.
            val size = if ("double" == advert.getRoomSize()) "double_room" else "single_or_double"
            val firstArea = advert.getAreas().firstOrNull()
            val normalized = firstArea?.replace(" ", "_")?.let { AnalyticsText.normalize(it) }
            if (normalized != null) {
                neighbourhood = normalized
            }
            category = listOf("wanted", size, neighbourhood).joinToString("/")
        }
        product.put("ca", category)
        val badge: String
        // Badge precedence is featured, then bold, then early bird, then free. The featured flag
        // must be exactly Y, while the others match Y in either case.
        if (advert.getFeaturedFlag() == "Y") {
            badge = "featured"
        } else {
            val bold = advert.getBoldFlag()
            badge = if ("Y".equals(bold ?: "", ignoreCase = true)) {
                "bold"
            } else if ("Y".equals(advert.getEarlyBirdFlag(), ignoreCase = true)) {
                "early_bird"
            } else {
                "free"
            }
        }
        product.put("br", badge)
        val audience: String
        if (isOffered) {
            audience = (advert as OfferedAdvert).getDetails().occupantsLabel ?: ""
        } else {
            if (advert !is WantedAdvert) {
                throw NoWhenBranchMatchedException()
            }
            // The wanted audience combines an occupation label and a gender label, ordered by the
            // group's occupationFirst flag, for example student female or female student.
            val occupation = advert.getDetails().occupation
            var genders = "mixed"
            val occupationLabel = when (occupation) {
                is StudentOccupation -> "student"
                is ProfessionalOccupation -> "professional"
                is MixedOccupation -> "mixed"
                is OtherOccupation -> "other"
                else -> "none"
            }
            val details = advert.getDetails()
            val group = details.genderGroup
            if (group == GenderGroup.FEMALE) {
                genders = "female"
            } else if (group == GenderGroup.MALE) {
                genders = "male"
            } else if (!group.isMixed) {
                genders = if (group.isFemales) {
                    "females"
                } else if (group.isMales) {
                    "males"
                } else if (group.isOther) {
                    "o"
                } else {
                    ""
                }
            }
            audience = if (advert.getDetails().genderGroup.occupationFirst) {
                "$occupationLabel $genders"
            } else {
                "$genders $occupationLabel"
            }
        }
        product.put("va", audience)
        // Dimension 13 carries the room count for offered adverts but the people count for wanted
        // ones.
        product.setDimension(12, if (advert.isFlagged()) "yes" else "no")
        if (isOffered) {
            val offered = advert as OfferedAdvert
            product.setDimension(13, offered.getRooms().size.toString())
            product.setDimension(14, AnalyticsText.normalize(offered.getPropertyType()))
        } else {
            if (advert !is WantedAdvert) {
                throw NoWhenBranchMatchedException()
            }
            product.setDimension(13, advert.getPeopleCount().toString())
            product.setDimension(14, if ("double" == advert.getRoomSize()) "double_room" else fallbackSize)
        }
        // Status dimension 22 is set only for the three recognised labels, compared
        // case-insensitively; otherwise status stays blank and the dimension is left out.
        val label = advert.statusLabel
        if ("New Today".equals(label ?: "", ignoreCase = true)) {
            status = "new today"
        } else {
            val label2 = advert.statusLabel
            if ("New".equals(label2 ?: "", ignoreCase = true)) {
                status = "new"
            } else {
                val label3 = advert.statusLabel
                if ("Super Renewed Today".equals(label3 ?: "", ignoreCase = true)) {
                    status = "boosted"
                }
            }
        }
        if (!status.isBlank()) {
            product.setDimension(22, status)
        }
        return product
    }

    /**
     * Registers the camera under a key built from its owner and adapter identifier. The owner's
     * existing key set is reused, and a new observer entry is added to the owner's lifecycle only
     * the first time that owner is seen.
     */
    fun registerCamera(camera: LifecycleCamera) {
        synchronized(primary!!) {
            val owner = camera.lifecycleOwner
            val cameraIds = camera.cameraUseCaseAdapter.adapterIdentifier
            val key = CameraKey(owner, cameraIds)
            val existing = findObserver(owner)
            val keys: MutableSet<CameraKey> = if (existing != null) {
                (tertiary as HashMap<ObserverEntry?, MutableSet<CameraKey>>)[existing]!!
            } else {
                HashSet()
            }
            keys.add(key)
            (secondary as HashMap<CameraKey, LifecycleCamera?>)[key] = camera
            if (existing == null) {
                val entry = ObserverEntry(owner, this)
                (tertiary as HashMap<ObserverEntry?, MutableSet<CameraKey>>)[entry] = keys
                owner.lifecycle.addObserver(entry)
            }
        }
    }

    /**
     * Each record is stored under its receiver and under every action of its filter, so
     * unregisterReceiver can find it by receiver and sendBroadcast can find it by action.
     * Registering the same receiver twice adds two records.
     */
    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        synchronized(secondary as HashMap<*, *>) {
            val record = ReceiverRecord(receiver, filter)
            val receivers = secondary as HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>>
            var records = receivers[receiver]
            if (records == null) {
                records = ArrayList(1)
                receivers[receiver] = records
            }
            records.add(record)
            for (i in 0 until filter.countActions()) {
                val action = filter.getAction(i)
                val actions = quaternary as HashMap<String?, ArrayList<ReceiverRecord>>
                var entries = actions[action]
                if (entries == null) {
                    entries = ArrayList(1)
                    actions[action] = entries
                }
                entries.add(record)
            }
        }
    }

    // whole properties show a single rent, otherwise the range over the available rooms
    fun getPriceText(advert: OfferedAdvert): String {
        // Any failure, including a null single rent or rooms without available rents, gives the
        // not available text instead of throwing.
        val rent = try {
            if (!advert.isWholeProperty()) {
                return formatRents(advert.getRooms())
            }
            advert.getSingleRent()!!
        } catch (e: Exception) {
            return ResourceText.format(primary as Application, R.string.not_available)
        }
        // The single amount is passed twice, so formatDistance prints one value with the per-month
        // or per-week suffix.
        val period = rent.period
        try {
            val monthly = shouldShowMonthly(period.isMonthly())
            val text = formatNumber(convertRent(rent.amount, period, monthly))
            return formatDistance(text, text, monthly)
        } catch (e: Exception) {
        }
        return ResourceText.format(primary as Application, R.string.not_available)
    }

    /**
     * Under the Default setting, shows monthly when any available room is monthly, converts every
     * rent to that period and prints the range. Example: 500 monthly and 100 weekly give 434 and
     * 500, shown as a per-month range. getAvailableRents throws when no room is available or one
     * lacks a rent.
     */
    fun formatRents(list: List<UnloadedRoom>): String {
        val rents = getAvailableRents(list)
        val anyMonthly = rents.any { it.period.isMonthly() }
        val showMonthly = shouldShowMonthly(anyMonthly)
        val amounts = rents.map { convertRent(it.amount, it.period, showMonthly) }
        val min = formatNumber(amounts.minOrNull()!!)
        return formatDistance(min, formatNumber(amounts.maxOrNull()!!), showMonthly)
    }

    /**
     * keepAdvertPeriod true ignores the display setting and keeps the rent's own period; a null
     * rent or any failure gives the not available text.
     */
    fun formatPrice(rent: Rent?, keepAdvertPeriod: Boolean): String {
        val application = primary as Application
        val text: String = try {
            val monthly: Boolean = if (keepAdvertPeriod) {
                rent!!.period.isMonthly()
            } else {
                shouldShowMonthly(rent!!.period.isMonthly())
            }
            val amount = formatNumber(convertRent(rent.amount, rent.period, monthly))
            if (monthly) {
                ResourceText.format(application, R.string.amount_per_month, amount)
            } else {
                ResourceText.format(application, R.string.amount_per_week, amount)
            }
        } catch (e: Exception) {
            ResourceText.format(application, R.string.not_available)
        }
        return text
    }

    /**
     * Adds to one of the three sets and calls the callback only when their combined size becomes
     * exactly 1, that is, for the first pending item. A duplicate add changes nothing and calls
     * nothing.
     */
    fun addAndNotify(set: LinkedHashSet<Any?>, item: Any?) {
        if (set.add(item)) {
            val size = (secondary as LinkedHashSet<*>).size
            val total = (tertiary as LinkedHashSet<*>).size + size
            if ((quaternary as LinkedHashSet<*>).size + total == 1) {
                val notifier = instance as ChangeNotifier
                (primary as Function1<Any?, Any?>).invoke(notifier)
            }
        }
    }

    /**
     * Under the registry lock, collects the records matching the intent's action, queues them with
     * the intent, and posts message 1 to the main-looper handler unless one is already pending.
     * Delivery therefore happens later, never inside this call.
     */
    fun sendBroadcast(intent: Intent) {
        synchronized(secondary as HashMap<*, *>) {
            val action = intent.action
            val type = intent.resolveTypeIfNeeded((primary as Context).contentResolver)
            val data = intent.data
            val scheme = intent.scheme
            val categories = intent.categories
            val debug = (intent.flags and 8) != 0
            if (debug) {
                intent.toString()
            }
            val entries = (quaternary as HashMap<String?, ArrayList<ReceiverRecord>>)[intent.action]
            if (entries != null) {
                if (debug) {
                    entries.toString()
                }
                var receivers: ArrayList<ReceiverRecord>? = null
                for (i in 0 until entries.size) {
                    val record = entries[i]
                    if (debug) {
                        Objects.toString(record.filter)
                    }
                    // The broadcasting flag keeps a record from being collected twice in one pass,
                    // and all the flags are reset before the batch is queued.
                    if (!record.broadcasting) {
                        // A negative match result means the filter rejects the intent.
                        val match = record.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager")
                        if (match >= 0) {
                            if (debug) {
                                Integer.toHexString(match)
                            }
                            if (receivers == null) {
                                receivers = ArrayList()
                            }
                            receivers.add(record)
                            record.broadcasting = true
                        }
                    }
                }
                if (receivers != null) {
                    for (i in 0 until receivers.size) {
                        receivers[i].broadcasting = false
                    }
                    (tertiary as ArrayList<LastViewedAdvertDao2>).add(LastViewedAdvertDao2(intent, receivers))
                    if (!(instance as MultiHandler).hasMessages(1)) {
                        (instance as MultiHandler).sendEmptyMessage(1)
                    }
                    return
                }
            }
        }
    }

    /**
     * Only an owner with use cases can become active. Unless the coordinator reports concurrent
     * mode, the previous top owner's cameras are suspended and this owner moves to the top, and
     * its cameras are then resumed. In concurrent mode a non-empty stack is left unchanged.
     */
    fun setActive(owner: LifecycleHost) {
        synchronized(primary!!) {
            if (hasUseCases(owner)) {
                val stack = quaternary as ArrayDeque<LifecycleHost>
                if (stack.isEmpty()) {
                    stack.push(owner)
                } else {
                    val coordinator = instance as CameraCoordinator?
                    if (coordinator == null || coordinator.cameraOperatingMode != CameraCoordinator.CAMERA_OPERATING_MODE_CONCURRENT) {
                        val current = stack.peek()
                        if (owner != current) {
                            suspendCameras(current)
                            stack.remove(owner)
                            stack.push(owner)
                        }
                    }
                }
                resumeCameras(owner)
            }
        }
    }

    /**
     * Removing the owner hands the cameras back to the next most recent active owner, if there is
     * one.
     */
    fun setInactive(owner: LifecycleHost) {
        synchronized(primary!!) {
            val stack = quaternary as ArrayDeque<LifecycleHost>
            stack.remove(owner)
            suspendCameras(owner)
            if (!stack.isEmpty()) {
                resumeCameras(stack.peek())
            }
        }
    }

    /**
     * A color is excluded when lightness is at least 0.95 or at most 0.05, or when hue lies in 10
     * to 37 with saturation at most 0.82. The tests run once per filter, and with no filters
     * nothing is excluded.
     */
    fun isExcluded(fs: FloatArray): Boolean {
        val filters = quaternary as Array<SwatchFilter?>?
        if (filters != null && filters.size > 0) {
            for (filter in filters) {
                filter!!
                val lightness = fs[2]
                if (lightness >= 0.95f || lightness <= 0.05f) {
                    return true
                }
                val hue = fs[0]
                if (hue >= 10.0f && hue <= 37.0f && fs[1] <= 0.82f) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Tries the platform in-app review first, and its review info is consumed, so it is used at
     * most once. On success, both prompt dates are stored as today, the counters are cleared, and
     * the method returns without the custom dialog. When reviews are disabled, no review info is
     * ready or any step throws, it shows the initial rating dialog instead, emitting the error
     * first when there is one.
     */
    fun showInitialRating(activity: BaseActivity, trigger: String, advertDeactivated: Boolean, reviewModel: InAppReviewViewModel) {
        run rating@{
            if (!(tertiary as RemoteConfig).getBoolean("in_app_reviews_enabled", false)) {
                return@rating
            }
            var error: Exception? = null
            var date: LocalDate? = null
            var dao: EventsDao? = null
            try {
                val review = reviewModel.reviewInfo ?: return@rating
                reviewModel.reviewInfo = null
                ReviewManagerFactory.create(activity).launchReviewFlow(activity, review)
                date = LocalDate.now()!!
                dao = reviewModel.eventsDao
            } catch (e: Exception) {
                error = e
            }
            if (error == null) {
                val dateUtils = dao!!.dateUtils as DateUtils
                try {
                    val editor = dao.preferences().edit()!!
                    editor.putString("initial_rating_popup_shown_date", DateUtils.formatIsoDate(date!!))
                    editor.apply()
                    // The reminder date is set too, so the reminder branches in
                    // maybeShowRatingDialog, which need a null reminder date, stay closed after a
                    // review.
                    val editor2 = dao.preferences().edit()!!
                    editor2.putString("reminder_rating_popup_shown_date", DateUtils.formatIsoDate(date))
                    editor2.apply()
                    dao.clearCounters()
                    return
                } catch (e: Exception) {
                    error = e
                }
            }
            reviewModel.errors.tryEmit(ReviewError(error!!))
        }
        val bundle = Bundle()
        bundle.putBoolean("AdvertDeactivated", advertDeactivated)
        bundle.putString("Trigger", trigger)
        val dialog = RatingInitialDialog()
        dialog.arguments = bundle
        dialog.show(activity.supportFragmentManager, "RatingInitialDialog")
    }

    /**
     * Shows nothing when the fragment state is saved, the device is offline or rating is disabled.
     * Otherwise it checks in order: the initial prompt for an ad deactivated at least 2 days ago,
     * the initial prompt after enough actions, the reminder for a deactivated ad, then a reminder
     * 10 days after the initial prompt.
     */
    fun maybeShowRatingDialog(activity: BaseActivity, advertDeactivated: Boolean, date: LocalDate?, inAppReviewViewModel: InAppReviewViewModel) {
        if (!activity.supportFragmentManager.isStateSaved && (quaternary as ConnectivityChecker).isConnected() &&
            (tertiary as RemoteConfig).getBoolean("app_rating_enabled", true)
        ) {
            val events = (secondary as EventsDao).getEvents()
            instance as DateUtils
            val visits = events.visits
            val initialShown = events.initialShownDate
            if (advertDeactivated && date != null && initialShown == null && visits >= 2) {
                val today = LocalDate.now()
                if (ChronoUnit.DAYS.between(date, today) >= 2L) {
                    showInitialRating(activity, "Deactivated_ad", true, inAppReviewViewModel)
                    return
                }
            }
            val primaryActions = events.primaryActions
            val secondaryActions = events.secondaryActions
            val otherActions = events.otherActions
            // Needs at least one primary action, at least one secondary or other action, 15
            // actions in total and 2 visits. Example: 10 primary and 5 secondary with 2 visits
            // qualify, but 15 primary alone do not.
            if (initialShown == null && primaryActions >= 1 && (secondaryActions >= 1 || otherActions >= 1) &&
                primaryActions + secondaryActions + otherActions >= 15 && visits >= 2
            ) {
                showInitialRating(activity, "Completed_actions", false, inAppReviewViewModel)
            } else {
                val reminderShown = events.reminderShownDate
                val optedOut = events.neverAskAgain
                // A reminder requires that the initial prompt was shown, that no reminder was
                // shown before, and that the user has not opted out.
                if (advertDeactivated && date != null && !optedOut && reminderShown == null && initialShown != null) {
                    val today = LocalDate.now()
                    if (ChronoUnit.DAYS.between(date, today) >= 2L) {
                        showRatingReminder(activity, "Deactivated_ad", true)
                        return
                    }
                }
                if (!optedOut && reminderShown == null && initialShown != null) {
                    val today = LocalDate.now()
                    if (ChronoUnit.DAYS.between(initialShown, today) >= 10L) {
                        showRatingReminder(activity, "Countdown", false)
                    }
                }
            }
        }
    }

    /**
     * Suspends every camera registered under the owner; an unregistered owner is ignored.
     */
    fun suspendCameras(owner: LifecycleHost) {
        synchronized(primary!!) {
            val entry = findObserver(owner)
            if (entry != null) {
                for (key in (tertiary as HashMap<ObserverEntry?, MutableSet<CameraKey>>)[entry]!!) {
                    val camera = (secondary as HashMap<CameraKey, LifecycleCamera?>)[key]!!
                    camera.suspend()
                }
            }
        }
    }

    /**
     * Creates the tracker while holding the analytics instance's lock, then sets the document host
     * name parameter and enables tracking.
     */
    fun createTracker(): GaTracker {
        val trackingId = AppEnvironment.current().getTrackingId()
        val hostName = AppEnvironment.current().getHostName()
        val application = primary as Application
        val hub = GoogleAnalytics.getInstance(application)
        val tracker: GaTracker
        synchronized(hub) {
            tracker = hub.newTracker(trackingId)
        }
        tracker.set("&dh", hostName)
        tracker.enabled = true
        return tracker
    }

    /**
     * Removes every record of the receiver and marks each as dead, then drops action lists that
     * become empty. The lists are walked backwards so removeAt does not shift entries not yet
     * visited.
     */
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        synchronized(secondary as HashMap<*, *>) {
            val records = (secondary as HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>>).remove(receiver)
            if (records != null) {
                for (i in records.size - 1 downTo 0) {
                    val record = records[i]
                    record.dead = true
                    for (j in 0 until record.filter.countActions()) {
                        val action = record.filter.getAction(j)
                        val actionRecords = (quaternary as HashMap<String?, ArrayList<ReceiverRecord>>)[action]
                        if (actionRecords != null) {
                            for (k in actionRecords.size - 1 downTo 0) {
                                val other = actionRecords[k]
                                if (other.receiver === receiver) {
                                    other.dead = true
                                    actionRecords.removeAt(k)
                                }
                            }
                            if (actionRecords.size <= 0) {
                                (quaternary as HashMap<String?, ArrayList<ReceiverRecord>>).remove(action)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the quaternary lazy, computing it on the first call, and converts the number to Float.
     */
    override fun getFraction(): Float = ((quaternary as Lazy<*>).value as Number).toFloat()

    /**
     * Resumes only the owner's cameras that have use cases. The owner must be registered,
     * otherwise the lookup for a null entry yields null and the non-null assertion throws.
     */
    fun resumeCameras(owner: LifecycleHost) {
        synchronized(primary!!) {
            val entry = findObserver(owner)
            for (key in (tertiary as HashMap<ObserverEntry?, MutableSet<CameraKey>>)[entry]!!) {
                val camera = (secondary as HashMap<CameraKey, LifecycleCamera?>)[key]!!
                if (camera.getUseCases().isNotEmpty()) {
                    camera.unsuspend()
                }
            }
        }
    }

    /**
     * True as soon as one paragraph's intrinsics report stale resolved fonts; a list with none
     * gives false.
     */
    override fun isAnyEnabled(): Boolean {
        val infos = tertiary as ArrayList<ParagraphInfo2>
        val size = infos.size
        var found = false
        for (i in 0 until size) {
            if (infos[i].intrinsics.hasStaleResolvedFonts) {
                found = true
                break
            }
        }
        return found
    }

    /**
     * Kind 9 builds the launch component from the activity component's ready-made request factory
     * and executor. Every other kind builds a fresh analytics request factory, executor and client
     * info from the session component's providers.
     */
    override fun create(): LaunchComponent {
        when (kind) {
            9 -> {
                val component = instance as ActivityComponent
                val requestFactory = component.requestFactory
                val repository = component.repositoryProvider.get() as ConfirmRepository
                val eventLogger = component.eventLoggerProvider.get() as EventLogger
                val reporter = component.reporterProvider.get() as MetricsReporter
                val arguments = primary as LaunchArguments
                // The state is created from the saved state, Application, arguments and work
                // context, in that order.
                val state = ComponentFactories.createState(secondary as SavedState, tertiary as Application, arguments, component.workContext)
                val enableLogging = component.enableLogging
                val arguments1 = primary as LaunchArguments
                val callback = quaternary as ResultCallback
                val executor = component.executor
                val clientInfo = component.clientInfo
                val workContext = component.workContext
                return LaunchComponent(arguments1, requestFactory, executor, clientInfo, repository, eventLogger, reporter, state, workContext, callback, enableLogging)
            }
            else -> {
                val component = instance as SessionComponent
                val workContext = component.workContextProvider.get() as CoroutineContext
                val appContext = component.context
                val keyProvider = component.keyProvider
                val productUsage = component.productUsage
                // The key provider is invoked each time a client info is built, so each one sees
                // the key current at that moment.
                val clientInfo = com.stripe.android.networking.PaymentAnalyticsRequestFactory(appContext, keyProvider(), productUsage)
                val logger = component.loggerProvider.get() as Logger
                val workContext1 = component.workContextProvider.get() as CoroutineContext
                val executor = RequestExecutor(logger, workContext1)
                val logger1 = component.loggerProvider.get() as Logger
                val requestFactory = AnalyticsRequestFactory(
                    component.context,
                    component.keyProvider,
                    workContext,
                    component.productUsage,
                    clientInfo,
                    executor,
                    logger1
                )
                val logger2 = component.loggerProvider.get() as Logger
                val workContext2 = component.workContextProvider.get() as CoroutineContext
                val executor1 = RequestExecutor(logger2, workContext2)
                val clientInfo1 = com.stripe.android.networking.PaymentAnalyticsRequestFactory(appContext, keyProvider(), productUsage)
                val repository = component.repositoryProvider.get() as ConfirmRepository
                val eventLogger = component.eventLoggerProvider.get() as EventLogger
                val reporter = component.reporterProvider.get() as MetricsReporter
                val workContext3 = component.workContextProvider.get() as CoroutineContext
                val arguments = primary as LaunchArguments
                val state = ComponentFactories.createState(secondary as SavedState, tertiary as Application, arguments, workContext3)
                val workContext4 = component.workContextProvider.get() as CoroutineContext
                val enableLogging = component.enableLogging
                val arguments1 = primary as LaunchArguments
                val callback = quaternary as ResultCallback
                return LaunchComponent(arguments1, requestFactory, executor1, clientInfo1, repository, eventLogger, reporter, state, workContext4, callback, enableLogging)
            }
        }
    }

    override fun getDraft(): Draft? = primary as Draft?

    override fun getRatio(): Float = ((instance as Lazy<*>).value as Number).toFloat()

    /**
     * Each mapper is stored as a pair with the type it accepts, after the mappers copied from the
     * registry.
     */
    fun addMapper(mapper: coil.map.Mapper<*, *>, type: Class<*>) {
        (primary as ArrayList<Any?>).add(Pair(mapper, type))
    }

    /**
     * Fetcher factories go into the fourth copied list, paired with their data type.
     */
    fun addFetcher(factory: coil.fetch.Fetcher.Factory<*>, type: Class<*>) {
        (quaternary as ArrayList<Any?>).add(Pair(factory, type))
    }

    /**
     * Requires at least one use case. Unless the coordinator reports concurrent mode, another
     * camera of the same owner that already has use cases makes this throw. Adapter failures
     * surface as IllegalArgumentException, and a started owner becomes active at once.
     */
    fun bindToLifecycle(camera: LifecycleCamera, effects: List<*>?, useCases: List<*>, coordinator: CameraCoordinator?) {
        synchronized(primary!!) {
            Preconditions.checkArgument(!useCases.isEmpty())
            // The coordinator is stored before the mode check, so this check and later setActive
            // calls see the latest one.
            instance = coordinator
            val owner = camera.lifecycleOwner
            val entry = findObserver(owner)
            val keys = (tertiary as HashMap<ObserverEntry?, MutableSet<CameraKey>>)[entry]
            val current = instance as CameraCoordinator?
            if (current == null || current.cameraOperatingMode != CameraCoordinator.CAMERA_OPERATING_MODE_CONCURRENT) {
                for (key in keys!!) {
                    val other = (secondary as HashMap<CameraKey, LifecycleCamera?>)[key]!!
                    if (other != camera && other.getUseCases().isNotEmpty()) {
                        throw IllegalArgumentException("Multiple LifecycleCameras with use cases are registered to the same LifecycleOwner.")
                    }
                }
            }
            try {
                val adapter = camera.cameraUseCaseAdapter
                // The viewport is cleared and the effects replaced before the use cases are added;
                // a null effects list means no effects.
                adapter.setViewPort(null)
                val adapter1 = camera.cameraUseCaseAdapter
                adapter1.setEffects((effects ?: emptyList<CameraEffect>()) as List<CameraEffect>)
                camera.cameraUseCaseAdapter.addUseCases(useCases as List<UseCase>)
            } catch (e: CameraException) {
                throw IllegalArgumentException(e.message)
            }
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                setActive(owner)
            }
        }
    }

    /**
     * Works like formatPrice without keepAdvertPeriod: a null rent or any failure gives the not
     * available text.
     */
    fun formatAmount(h: RentInfo?): String {
        val application = primary as Application
        val info = try {
            h!!
        } catch (e: Exception) {
            return ResourceText.format(application, R.string.not_available)
        }
        val period = info.period
        try {
            val monthly = shouldShowMonthly(period.isMonthly())
            val amount = formatNumber(convertRent(info.amount, period, monthly))
            return if (monthly) {
                ResourceText.format(application, R.string.amount_per_month, amount)
            } else {
                ResourceText.format(application, R.string.amount_per_week, amount)
            }
        } catch (e: Exception) {
        }
        return ResourceText.format(application, R.string.not_available)
    }

    /**
     * Collects the names of every missing required property before failing, so one exception lists
     * them all, for example Missing required properties: bitrate channelCount.
     */
    fun buildAudioSpec(): AudioSpec {
        var missing = if (primary as Range<*>? == null) " bitrate" else ""
        if (secondary as Int? == null) {
            missing += " sourceFormat"
        }
        if (tertiary as Int? == null) {
            missing += " source"
        }
        if (quaternary as Range<*>? == null) {
            missing += " sampleRate"
        }
        if (instance as Int? == null) {
            missing += " channelCount"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return AudioSpec.builder().setBitrate(primary as Range<Int>).setSourceFormat(secondary as Int).setSource(tertiary as Int).setSampleRate(quaternary as Range<Int>).setChannelCount(instance as Int).build()
    }

    /**
     * The file in tertiary is optional and set only when present; the other four properties are
     * required.
     */
    fun buildFrameInfo(): FrameInfo {
        var missing = if (primary as Long? == null) " pc" else ""
        if (secondary as String? == null) {
            missing += " symbol"
        }
        if (quaternary as Long? == null) {
            missing += " offset"
        }
        if (instance as Int? == null) {
            missing += " importance"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return FrameInfo.builder().setPc(primary as Long).setSymbol(secondary as String).apply { (tertiary as String?)?.let { setFile(it) } }.setOffset(quaternary as Long).setImportance(instance as Int).build()
    }

    /**
     * The physical camera id in tertiary may be null; the other four properties are required.
     */
    fun buildOutputConfig(): OutputSurfaceConfig {
        var missing = if (primary as DeferredSurface? == null) " surface" else ""
        if (secondary as List<*>? == null) {
            missing += " sharedSurfaces"
        }
        if (quaternary as Int? == null) {
            missing += " surfaceGroupId"
        }
        if (instance as DynamicRangeSpec? == null) {
            missing += " dynamicRange"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return OutputSurfaceConfig.builder(primary as DeferredSurface).setSharedSurfaces(secondary as List<DeferredSurface>).setPhysicalCameraId(tertiary as String?).setSurfaceGroupId(quaternary as Int).setDynamicRange(instance as DynamicRangeSpec).build()
    }

    /**
     * Must run on the main thread. Closes the input surface first and closes the reader only when
     * the surface's termination future completes; nonCancellationPropagating keeps a cancel on the
     * listened future from cancelling the termination itself.
     */
    fun close() {
        Threads.checkMainThread()
        val captureNode = secondary as LocalStore
        Threads.checkMainThread()
        val input = (captureNode.inputEdge as CaptureInput?)!!
        val reader = (captureNode.reader as SafeReader?)!!
        val surface = input.surface!!
        surface.close()
        val surface1 = input.surface!!
        Futures.nonCancellationPropagating(surface1.terminationFuture).addListener(ReaderCloseTask(17, reader), CameraXExecutors.mainThreadExecutor())
        tertiary as QueryParamsBuilder
        quaternary as ProcessingNode
    }

    /**
     * Every kind returns primary as a View, and kind 15 also requires it to be a LinearLayout.
     */
    override fun getRoot(): View = when (kind) {
        15 -> primary as LinearLayout
        26 -> primary as View
        else -> primary as View
    }

    /**
     * Only card payment methods get a message naming the brand and last four digits; others show
     * the title alone. Confirm, cancel and dismiss each get a listener bound to this instance and
     * the payment method.
     */
    fun createDeleteDialog(paymentMethod: com.stripe.android.model.PaymentMethod): androidx.appcompat.app.AlertDialog {
        val card = paymentMethod.card
        val message: String? = if (card != null) {
            (primary as Context).resources.getString(R.string.card_ending_in, card.brand.displayName, card.last4)
        } else {
            null
        }
        val builder = androidx.appcompat.app.AlertDialog.Builder(primary as Context, R.style.AlertDialogStyle)
        builder.setTitle(R.string.delete_payment_method_prompt_title)
        builder.setMessage(message)
        val confirmListener = DeleteClickListener(this, paymentMethod, 0)
        builder.setPositiveButton(android.R.string.ok, confirmListener)
        val cancelListener = DeleteClickListener(this, paymentMethod, 1)
        builder.setNegativeButton(android.R.string.cancel, cancelListener)
        builder.setOnCancelListener(DeleteCancelListener(this, paymentMethod))
        return builder.create()
    }

    /**
     * Builds a session config around a surface backed by a texture of the chosen size and keeps
     * the surface in primary. A release task holding the surface and texture runs directly when
     * that surface terminates. Needs quaternary and tertiary set first.
     */
    fun createRepeatingConfig(): SessionConfigSpec {
        val texture = SurfaceTexture(0)
        val size = quaternary as Size
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        val builder = SessionConfigBuilder.createFrom(tertiary as RepeatingConfig, size)
        builder.setTemplateType(1)
        val deferred: DeferredSurface = ImmediateSurface(surface)
        primary = deferred
        val termination = Futures.nonCancellationPropagating(deferred.terminationFuture)
        val release = LastViewedAdvertDao3(surface, 8, texture)
        val executor = CameraXExecutors.directExecutor()
        termination.addListener(FutureListenerTask(termination, 0, release), executor)
        builder.addSurface(primary as ImmediateSurface, DynamicRange.SDR)
        val errorListener = RepeatingErrorListener(this)
        builder.setErrorListener(errorListener)
        return builder.build()
    }

    /**
     * Uses the raw room prices, with no period conversion and no per-period suffix. Equal bounds
     * print one value, and no available room gives the not available text.
     */
    fun formatPriceRange(advert: OfferedAdvert): String {
        val available = advert.getRooms().filter { it.isAvailable() }
        val prices = available.map { it.getPrice() }
        val application = primary as Application
        if (prices.isEmpty()) {
            return ResourceText.format(application, R.string.not_available)
        }
        val min = prices.minOrNull()!!
        val max = prices.maxOrNull()!!
        return if (min == max) {
            formatNumber(min)
        } else {
            ResourceText.format(application, R.string.two_values_short_dash, formatNumber(min), formatNumber(max))
        }
    }

    /**
     * Each observer is removed before onAbandoned runs, so an observer that throws is not called
     * again on a later dispatch.
     */
    fun dispatchAbandons() {
        val abandoning = primary as MutableSet<RememberObserver>
        if (abandoning.isNotEmpty()) {
            Trace.beginSection("Compose:abandons")
            try {
                val iterator = abandoning.iterator()
                while (iterator.hasNext()) {
                    val holder = iterator.next()
                    iterator.remove()
                    holder.onAbandoned()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Kind 18 prints the request fields and each certificate list in brackets; other kinds use the
     * default Object text.
     */
    override fun toString(): String {
        when (kind) {
            18 -> {
                val builder = StringBuilder()
                builder.append(
                    "FontRequest {mProviderAuthority: " + (primary as String?) + ", mProviderPackage: " +
                        (secondary as String?) + ", mQuery: " + (tertiary as String?) + ", mCertificates:"
                )
                val certificates = quaternary as List<*>
                for (i in 0 until certificates.size) {
                    builder.append(" [")
                    val set = certificates[i] as List<*>
                    for (j in 0 until set.size) {
                        builder.append(" \"")
                        builder.append(Base64.encodeToString(set[j] as ByteArray, 0))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                }
                return builder.append("}mCertificatesArray: 0").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Forgotten items are dispatched in reverse order and remembered observers in insertion order.
     * Each is removed from the abandoning set first, so dispatchAbandons will not also abandon it.
     * Neither list is cleared here.
     */
    fun dispatchRememberObservers() {
        val forgetting = secondary as ArrayList<Any?>
        val hasForgotten = forgetting.isNotEmpty()
        val abandoning = primary as MutableSet<Any?>
        if (hasForgotten) {
            Trace.beginSection("Compose:onForgotten")
            try {
                val released = instance as ReleasedSet?
                for (i in forgetting.size - 1 downTo 0) {
                    val item = forgetting[i]
                    abandoning.remove(item)
                    if (item is RememberObserver) {
                        item.onForgotten()
                    }
                    if (item is ReusableNode) {
                        // Nodes in the released set are released and all other nodes are
                        // deactivated.
                        if (released != null && released.contains(item)) {
                            item.onRelease()
                        } else {
                            item.onDeactivate()
                        }
                    }
                }
            } finally {
                Trace.endSection()
            }
        }
        val remembering = tertiary as ArrayList<RememberObserver>
        if (remembering.isNotEmpty()) {
            Trace.beginSection("Compose:onRemembered")
            try {
                val size = remembering.size
                for (i in 0 until size) {
                    val holder = remembering[i]
                    abandoning.remove(holder)
                    holder.onRemembered()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Runs side effects in insertion order and clears the list afterwards; if one throws, the list
     * is not cleared, but the trace section still ends.
     */
    fun dispatchSideEffects() {
        val sideEffects = quaternary as ArrayList<() -> Unit>
        if (sideEffects.isNotEmpty()) {
            Trace.beginSection("Compose:sideeffects")
            try {
                val size = sideEffects.size
                for (i in 0 until size) {
                    sideEffects[i].invoke()
                }
                sideEffects.clear()
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Formats a whole amount through the default currency formatter.
     */
    fun formatNumber(i: Int): String {
        secondary as CurrencyUtils
        return CurrencyUtils.formatDefaultCurrency(i.toDouble())
    }

    /**
     * Equal strings print once, and different ones are joined by the short dash resource; the
     * result is then wrapped in the per-month or per-week text.
     */
    fun formatDistance(s: String, s2: String, monthly: Boolean): String {
        var text = s
        val same = text == s2
        val application = primary as Application
        if (!same) {
            text = ResourceText.format(application, R.string.two_values_short_dash, text, s2)
        }
        return if (monthly) {
            ResourceText.format(application, R.string.amount_per_month, text)
        } else {
            ResourceText.format(application, R.string.amount_per_week, text)
        }
    }

    // a stored prefix is served from memory, otherwise remotely; the static source is the fallback
    suspend fun findRange(input: CardInput): RangeResult? {
        // A null prefix returns null without consulting any source.
        val prefix = input.prefix ?: return null
        val stored = ((quaternary as RangeStore).preferences.value as SharedPreferences).contains(RangeStore.keyFor(prefix))
        val result = if (!stored) {
            (secondary as RangeSource).lookup(input)
        } else {
            (primary as RangeSource).lookup(input)
        }
        if (result != null) {
            return result
        }
        return (tertiary as RangeSource).lookup(input)
    }

    companion object {
        @JvmField
        var sharedInstance: PriceCalculator? = null

        /**
         * Orders the boxes in the quantizer's priority queue, and the head of that order is split
         * next.
         */
        @JvmField
        val COMPARATOR = BoxComparator(13)

        @JvmField
        val LOCK = Any()

        /**
         * Returns the one shared broadcast registry, created on the first call from the
         * application context under LOCK, so contexts passed to later calls are not used.
         */
        @JvmStatic
        fun getInstance(context: Context): PriceCalculator {
            return synchronized(LOCK) {
                if (sharedInstance == null) {
                    sharedInstance = PriceCalculator(context.applicationContext, 1)
                }
                sharedInstance!!
            }
        }

        /**
         * Rotates channels so the chosen one sits in the top 5 bits: -2 swaps green and red, -1
         * swaps blue and red, and any other value leaves the colors unchanged. Applying it twice
         * restores the original layout.
         */
        @JvmStatic
        fun swapDimensions(colors: IntArray, dimension: Int, lower: Int, upper: Int) {
            var i = lower
            if (dimension != -2) {
                if (dimension == -1) {
                    while (i <= upper) {
                        val color = colors[i]
                        colors[i] = ((color shr 10) and 0x1f) or (((color and 0x1f) shl 10) or (((color shr 5) and 0x1f) shl 5))
                        i++
                    }
                }
            } else {
                while (i <= upper) {
                    val color = colors[i]
                    colors[i] = (color and 0x1f) or ((((color shr 5) and 0x1f) shl 10) or (((color shr 10) and 0x1f) shl 5))
                    i++
                }
            }
        }

        /**
         * Shifts up or down by the width difference and masks to the new width. Example: 200 from
         * 8 to 5 bits gives 25, and 25 from 5 to 8 bits gives 200.
         */
        @JvmStatic
        fun rescaleBits(value: Int, currentWidth: Int, newWidth: Int): Int {
            val shifted = if (newWidth > currentWidth) value shl (newWidth - currentWidth) else value shr (currentWidth - newWidth)
            return shifted and ((1 shl newWidth) - 1)
        }

        /**
         * Fails unless at least one room is available and every available room has a rent; the
         * returned rents follow the rooms' order.
         */
        @JvmStatic
        fun getAvailableRents(list: List<UnloadedRoom>): ArrayList<Rent> {
            val rooms = list.filter { it.isAvailable() }.takeIf { it.isNotEmpty() }
                ?: throw IllegalStateException("No available rooms")
            val rents = rooms.mapNotNullTo(ArrayList<Rent>()) { it.getRent() }
            return rents.takeIf { it.size == rooms.size }
                ?: throw IllegalStateException("Rooms with no rents")
        }

        /**
         * Runs a pending request task on the background dispatcher within the application's
         * coroutine scope and returns without waiting.
         */
        @JvmStatic
        fun dispatchRequest(calculator: PriceCalculator, payload: RequestPayload, s: String) {
            CoroutineLauncher.launchDefault(
                RuntimeHelpers.scopeOf(AppHolder.current.coroutineContext),
                DispatcherProvider.background,
                null,
                PendingRequestTask(calculator, null, s, payload, null),
                2
            )
        }

        /**
         * Shows the reminder dialog with the trigger and deactivation flag as arguments, tagged
         * for the fragment manager.
         */
        @JvmStatic
        fun showRatingReminder(parent: BaseActivity, trigger: String, advertDeactivated: Boolean) {
            val bundle = Bundle()
            bundle.putBoolean("AdvertDeactivated", advertDeactivated)
            bundle.putString("Trigger", trigger)
            val dialog = RatingReminderDialog()
            dialog.arguments = bundle
            dialog.show(parent.supportFragmentManager, "RatingReminderDialog")
        }

        /**
         * Converts at 52 weeks per 12 months, rounding up: 100 weekly becomes 434 monthly, and
         * 1000 monthly becomes 231 weekly. An amount already in the target period is returned
         * unchanged.
         */
        @JvmStatic
        fun convertRent(amount: Int, period: RentPeriod, toMonthly: Boolean): Int {
            if (toMonthly) {
                return if (!period.isMonthly()) Math.ceil(amount * 52.0 / 12.0).toInt() else amount
            }
            return if (period.isMonthly()) Math.ceil(amount * 12.0 / 52.0).toInt() else amount
        }

        /**
         * Restores the queue under its own lock. Only a stored string containing the separator is
         * split, the separator is used as a regular expression, and empty parts are skipped, so
         * a,b, yields a and b.
         */
        @JvmStatic
        fun createQueue(preferences: SharedPreferences, executor: Executor?): PriceCalculator {
            val queue = PriceCalculator(preferences, executor)
            val pending = queue.quaternary as ArrayDeque<String>
            synchronized(pending) {
                (queue.quaternary as ArrayDeque<String>).clear()
                val stored = (queue.primary as SharedPreferences).getString(queue.secondary as String, "")
                if (!TextUtils.isEmpty(stored) && stored!!.contains(queue.tertiary as String)) {
                    val parts = stored.split(Regex(queue.tertiary as String))
                    for (part in parts) {
                        if (!TextUtils.isEmpty(part)) {
                            (queue.quaternary as ArrayDeque<String>).add(part)
                        }
                    }
                }
            }
            return queue
        }

        /**
         * Catches only Exception and logs it as a warning; Errors still propagate.
         */
        @JvmStatic
        fun sendSafely(function: () -> Unit) {
            try {
                function.invoke()
            } catch (e: Exception) {
                ErrorLogger.w("Sending enhanced e-commerce events", e)
            }
        }
    }
}
