/*
 * Gathers many unrelated callbacks in one class; the integer kind picks the behaviour of convert,
 * create and toString, while the other members act the same for every instance. The companion
 * holds one shared instance per listed kind and several stateless helpers: conversions between
 * LatLngBounds and Coordinates, bracket-markup parsers that strip '[' and ']' and style the
 * enclosed text, and launchers for Custom Tabs pages. parseBracketAnnotations does the work for
 * every Compose parser, which differ only in the emphasis list and bracket mode they pass. The
 * companion's accessibility fields are mutable state shared across all calls.
 */
package unnamed

import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.compose.runtime.SnapshotMutationPolicy
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import retrofit2.Converter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.config.Configurator
import okhttp3.Dns
import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.crashlytics.internal.model.AutoCrashlyticsReportEncoder
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.browser.customtabs.CustomTabColorSchemeParams as TabColorScheme
import androidx.browser.customtabs.CustomTabsIntent.Builder as TabIntentBuilder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Range as StyleRange
import androidx.compose.ui.text.SpanStyle as TextSpanStyle
import androidx.compose.ui.text.font.FontWeight as TextWeight
import androidx.compose.ui.text.style.TextDecoration
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ralletix.spareroomuk.R
import java.io.IOException
import okhttp3.ResponseBody as HttpBody
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Executor
import kotlin.NoWhenBranchMatchedException
import com.ralletix.model.business.Coordinates

/**
 * Each interface member is implemented once here, so any instance can be handed wherever one of
 * these interfaces is expected, with kind deciding only the branches inside convert, create and
 * toString.
 */
class ComponentDispatcher(@JvmField val kind: Int) : ViewTypeSource, SnapshotMutationPolicy<Any?>, PreferenceNames, LongReader,
    kotlin.coroutines.CoroutineContext.Key<Nothing>, Converter<Any?, Any?>, Continuation<Bundle, Bundle>, FinishCallback, com.google.firebase.components.ComponentFactory<Any>, Configurator, Dns {
    override val viewType: Int = 6
    /**
     * Two values count as equivalent only when they are the same object, so equal but distinct
     * values are still treated as a change.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = a === b
    override val componentName: String = "com.ralletix.spareroomuk_advicePromosTips"
    /**
     * The index is passed straight to valueAt, so it is a position in the longs collection rather
     * than a key.
     */
    override fun readLong(record: IndexedRecord, index: Int): Long = record.longs.valueAt(index)

    /**
     * Kind 5 passes the body through unread. Kind 22 and every other kind read the whole body with
     * string(), which consumes it.
     */
    override fun convert(value: Any?): Any? = when (kind) {
        5 -> value as HttpBody?
        22 -> {
            val body = (value as HttpBody).string()
            // Exactly one character is accepted: "x" becomes 'x', while "" or "xy" throws
            // IOException with the measured length.
            if (body.length == 1) body[0] else throw IOException("Expected body of length 1 for Character conversion but was " + body.length)
        }
        else -> (value as HttpBody).string().toLong()
    }

    override val suffix: String = "_advicePromosTips"

    /**
     * A successful task yields its Bundle, which may be null. A failed task becomes an IOException
     * carrying the task's exception as the cause, which fails the continued task.
     */
    @Throws(IOException::class)
    override fun then(task: Task<Bundle>): Bundle? = if (task.isSuccessful()) task.getResult() as Bundle? else {
        if (Log.isLoggable("Rpc", 3)) "Error making request: ${task.getException()}"
        throw IOException("SERVICE_NOT_AVAILABLE", task.getException())
    }

    override fun finish(scope: FinishTarget) { scope.onFinish() }

    override fun create(container: com.google.firebase.components.ComponentContainer): Any = when (kind) {
        // Only kind 10 uses the background executor; every other kind gets the blocking one.
        10 -> { val executor = container.get(QualifiedKey(Background::class.java, Executor::class.java)); (executor as Executor).asCoroutineDispatcher() }
        else -> { val executor = container.get(QualifiedKey(Blocking::class.java, Executor::class.java)); (executor as Executor).asCoroutineDispatcher() }
    }

    // The first strongly directional character decides: 0 = right-to-left, 1 = left-to-right, 2 = still unknown.
    fun resolveTextDirection(count: Int, sequence: CharSequence): Int {
        var direction = 2
        var i = 0
        while (i < count && direction == 2) {
            val directionality = Character.getDirectionality(sequence[i]).toInt()
            // Directionality 0 is left-to-right, and 1 or 2 are the right-to-left classes,
            // including Arabic letters.
            if (directionality == 0) {
                direction = 1
            } else if (directionality == 1 || directionality == 2) {
                direction = 0
            } else when (directionality) {
                // The left-to-right embedding and override marks (14, 15) and the right-to-left
                // ones (16, 17) decide the result as well. Any other class, such as digits or
                // spaces, keeps scanning: in "12 ab" the scan passes '1', '2' and ' ' and stops at
                // 'a', returning 1.
                14, 15 -> direction = 1
                16, 17 -> direction = 0
                else -> direction = 2
            }
            i++
        }
        return direction
    }

    override fun configure(config: EncoderRegistry) {
        // Encoder registration is delegated entirely to the Crashlytics report encoder's
        // configuration.
        AutoCrashlyticsReportEncoder.CONFIG.configure(config)
    }

    /**
     * Only kinds 17 and 21 have fixed names; every other kind uses the default Object text.
     */
    override fun toString(): String = when (kind) {
        17 -> "coil.request.NullRequestData"
        21 -> "ReferentialEqualityPolicy"
        else -> super.toString()
    }

    fun openHelpPage(activity: Activity) {
        // Both page openers show the title and use BrowserFallback(4); they differ only in which
        // URL AppUrls.current() provides.
        openCustomTab(activity, AppUrls.current().helpPageUrl(), BrowserFallback(4), true)
    }

    fun openSupportPage(activity: Activity) {
        openCustomTab(activity, AppUrls.current().supportPageUrl(), BrowserFallback(4), true)
    }

    suspend fun fetchAndDeliver(context: Context, callback: TabContentCallback, tabIndex: Int) {
        // Without a connection the callback is never called, and no error is reported.
        if (!ConnectivityChecker(context).isConnected()) {
            return
        }
        val content = try {
            // Loading runs on the IO dispatcher. Any exception while loading ends the call
            // quietly, so the callback sees only successful content.
            CoroutineUtils.withContext(AppDispatchers.io, TabContentLoader(context, tabIndex, null))
        } catch (e: Exception) {
            return
        }
        try {
            callback.onLoaded(content)
        } catch (e: Exception) {
            // Delivery failures are ignored.
        }
    }

    /**
     * An empty hostname list is never returned here: getAllByName either resolves or throws.
     */
    override fun lookup(hostname: String): List<InetAddress> = try {
        InetAddress.getAllByName(hostname).toList()
    } catch (e: NullPointerException) {
        // A NullPointerException from the platform resolver is rethrown as UnknownHostException
        // with the original as its cause, so callers handle it like any other failed lookup.
        throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").also { it.initCause(e) }
    }

    companion object {
        @JvmField var pendingTabsHelper: CustomTabsServiceConnection? = null
        /**
         * Created on the first warm-up and reused afterwards: a FrameLayout with 32 plain children
         * and the list that receives them.
         */
        @JvmField var accessibilityViewPair: Pair<ViewGroup, ArrayList<View>>? = null
        @JvmField var accessibilityWarmupFailed: Boolean = false
        /**
         * One shared instance per kind value listed here, so callers can reuse these instead of
         * constructing new ones.
         */
        @JvmField val variantOne: ComponentDispatcher = ComponentDispatcher(1)
        @JvmField val variantTwo: ComponentDispatcher = ComponentDispatcher(2)
        @JvmField val variantThree: ComponentDispatcher = ComponentDispatcher(3)
        @JvmField val variantFour: ComponentDispatcher = ComponentDispatcher(4)
        @JvmField val variantFive: ComponentDispatcher = ComponentDispatcher(5)
        @JvmField val variantSix: ComponentDispatcher = ComponentDispatcher(6)
        @JvmField val variantSeven: ComponentDispatcher = ComponentDispatcher(7)
        @JvmField val variantEight: ComponentDispatcher = ComponentDispatcher(8)
        @JvmField val variantNine: ComponentDispatcher = ComponentDispatcher(9)
        @JvmField val variantTen: ComponentDispatcher = ComponentDispatcher(10)
        @JvmField val variantEleven: ComponentDispatcher = ComponentDispatcher(11)
        @JvmField val variantTwelve: ComponentDispatcher = ComponentDispatcher(12)
        @JvmField val variantThirteen: ComponentDispatcher = ComponentDispatcher(13)
        @JvmField val variantFourteen: ComponentDispatcher = ComponentDispatcher(14)
        @JvmField val variantFifteen: ComponentDispatcher = ComponentDispatcher(15)
        @JvmField val variantSixteen: ComponentDispatcher = ComponentDispatcher(16)
        @JvmField val variantSeventeen: ComponentDispatcher = ComponentDispatcher(17)
        @JvmField val variantEighteen: ComponentDispatcher = ComponentDispatcher(18)
        @JvmField val variantNineteen: ComponentDispatcher = ComponentDispatcher(19)
        @JvmField val variantTwenty: ComponentDispatcher = ComponentDispatcher(20)
        @JvmField val variantTwentyOne: ComponentDispatcher = ComponentDispatcher(21)
        @JvmField val variantTwentyTwo: ComponentDispatcher = ComponentDispatcher(22)
        @JvmField val variantTwentyThree: ComponentDispatcher = ComponentDispatcher(23)
        @JvmField val variantTwentyFour: ComponentDispatcher = ComponentDispatcher(24)
        @JvmField val variantTwentyFive: ComponentDispatcher = ComponentDispatcher(25)
        @JvmField val variantTwentySix: ComponentDispatcher = ComponentDispatcher(26)
        @JvmField val variantTwentyNine: ComponentDispatcher = ComponentDispatcher(29)

        @JvmStatic
        fun boundsToCircle(bounds: LatLngBounds): Coordinates {
            val southwest = bounds.southwest
            val northeast = bounds.northeast
            // The centre latitude is the plain average of the two corner latitudes.
            val lat = (((southwest.latitude + northeast.latitude) / 2.0))
            // When the southwest longitude exceeds the northeast one, the box crosses the 180°
            // meridian, so 360 is added before averaging. For example, sw 170 and ne -170 give
            // (360 - 170 + 170) / 2 = 180.
            val lon = if (southwest.longitude <= northeast.longitude) {
                (southwest.longitude + northeast.longitude) / 2.0
            } else {
                (360.0 + northeast.longitude + southwest.longitude) / 2.0
            }
            // LatLng normalises longitude into the range -180 to below 180, so the 180 from the
            // example above becomes -180.
            val centerLatLng = LatLng(lat, lon)
            // The Coordinates arguments go longitude first. Each delta is twice the distance from
            // the centre to the northeast corner: sw (50, 0) and ne (52, 2) give centre (51, 1)
            // with both deltas equal to 2.
            return Coordinates(centerLatLng.longitude, centerLatLng.latitude, 2 * (northeast.longitude - centerLatLng.longitude), 2 * (northeast.latitude - centerLatLng.latitude))
        }

        @JvmStatic
        fun expandBoundsByMiles(bounds: Coordinates, distanceMiles: Double): LatLngBounds {
            val lonMid = bounds.longitude
            val latMid = bounds.latitude
            val latDeltaHalf = bounds.latitudeDelta / 2.0
            val lonDeltaHalf = bounds.longitudeDelta / 2.0
            // The corners are rebuilt from the centre plus or minus half of each delta, then
            // passed through the builder so that the resulting bounds order them.
            val southwestTest = LatLng(latMid - latDeltaHalf, lonMid - lonDeltaHalf)
            val northeastTest = LatLng(latMid + latDeltaHalf, lonMid + lonDeltaHalf)
            val llb = LatLngBounds.builder()
            llb.include(southwestTest)
            llb.include(northeastTest)
            val expandedLatLngBounds = llb.build()
            // 1609.344 metres per mile
            val expandedDistanceNotNegative = (distanceMiles * 1609.344).let { if (it < 0.0) 0.0 else it }
            // The southwest corner is offset with heading 225 and the northeast corner with
            // heading 45, each by half the distance.
            val southwest = GeoMath.offset(expandedLatLngBounds.southwest, expandedDistanceNotNegative / 2.0, 225.0)
            val northeast = GeoMath.offset(expandedLatLngBounds.northeast, expandedDistanceNotNegative / 2.0, 45.0)
            return LatLngBounds.builder().include(southwest).include(northeast).build()
        }

        @JvmStatic
        fun mapToSpanAnnotations(annotations: List<TextEmphasis>, startIndex: Int, endIndex: Int, tag: String): ArrayList<StyleRange<TextSpanStyle>> {
            // Every emphasis yields one range, and all of them share the same start, end and tag,
            // so the styles stack on one span of text.
            val spanAnnotations = ArrayList<StyleRange<TextSpanStyle>>(annotations.size)
            for (annotation in annotations) {
                val position = when (annotation) {
                    is BoldEmphasis -> StyleRange(TextSpanStyle(fontWeight = TextWeight.Bold), startIndex, endIndex, tag)
                    is SemiBoldEmphasis -> StyleRange(TextSpanStyle(fontWeight = TextWeight.SemiBold), startIndex, endIndex, tag)
                    is ColorEmphasis -> StyleRange(TextSpanStyle(color = Color(annotation.color)), startIndex, endIndex, tag)
                    is UnderlineEmphasis -> StyleRange(TextSpanStyle(textDecoration = TextDecoration.Underline), startIndex, endIndex, tag)
                    else -> throw NoWhenBranchMatchedException()
                }
                spanAnnotations.add(position)
            }
            return spanAnnotations
        }

        // Runs addChildrenForAccessibility on a dummy view group; after one failure it is not tried again.
        @JvmStatic
        fun warmUpAccessibility(application: Application) {
            // After a failure, every later call returns at once without touching the views.
            if (accessibilityWarmupFailed) return
            try {
                if (accessibilityViewPair == null) {
                    val viewGroup = FrameLayout(application)
                    repeat(32) { viewGroup.addView(View(application)) }
                    accessibilityViewPair = Pair(viewGroup, ArrayList())
                }
                accessibilityViewPair!!.first.addChildrenForAccessibility(accessibilityViewPair!!.second)
            } catch (e: Throwable) {
                accessibilityWarmupFailed = true
            }
        }

        // Removes bracket pairs from the text and styles the ranges they enclosed.
        @JvmStatic
        fun parseBracketAnnotations(text: String, annotations: List<TextEmphasis>, mode: BracketScope): AnnotatedString {
            if (mode is WholeTextScope) {
                // In whole-text mode the brackets are left in the text and every character is
                // styled.
                return AnnotatedString(text, mapToSpanAnnotations(annotations, 0, text.length, ""))
            }
            val repeatBracket = mode is EachBracketScope
            val sb = StringBuilder(text)
            // Each-bracket mode runs one pass per '[' in the original text. Every other mode runs
            // a single pass.
            val times = if (repeatBracket) {
                var count = 0
                for (ch in sb) {
                    if (ch == '[') count++
                }
                count
            } else 1
            val spanAnnotations = mutableListOf<StyleRange<TextSpanStyle>>()
            repeat(times) {
                var startIndex = -1
                var endIndex = -1
                // Each pass looks for the first '[' in the text as it stands, since earlier passes
                // have already deleted their brackets.
                for (i in sb.indices) {
                    if (sb[i] == '[') { startIndex = i; break }
                }
                if (repeatBracket) {
                    for (i in sb.indices) {
                        if (sb[i] == ']') { endIndex = i; break }
                    }
                } else {
                    // Outside each-bracket mode the closing bracket is the last ']', so with
                    // nested or several pairs the outermost span is used.
                    for (i in sb.indices.reversed()) {
                        if (sb[i] == ']') { endIndex = i; break }
                    }
                }
                // A pass where no ']' follows the chosen '[' leaves the text unchanged and adds no
                // styles.
                if (startIndex != -1 && endIndex > startIndex && endIndex < sb.length) {
                    sb.deleteCharAt(startIndex)
                    // Deleting '[' shifts every later character left by one, so ']' is now at
                    // endIndex - 1. For "a[bc]d", start 1 and end 4 give "abcd" styled from 1 to
                    // 3, which is "bc".
                    sb.deleteCharAt(endIndex - 1)
                    spanAnnotations.addAll(mapToSpanAnnotations(annotations, startIndex, endIndex - 1, ""))
                }
            }
            return AnnotatedString(sb.toString(), spanAnnotations.toList())
        }

        @JvmStatic
        fun parseBracketAnnotationsDefault(text: String, mode: BracketScope): AnnotatedString {
            return parseBracketAnnotations(text, listOf(BoldEmphasis), mode)
        }

        @JvmStatic
        fun parseIntAnnotation(text: String, value: Int, mode: BracketScope): AnnotatedString {
            return parseBracketAnnotations(text, listOf(ColorEmphasis(value)), mode)
        }

        @JvmStatic
        fun parseNumberAnnotation(text: String): AnnotatedString {
            return parseBracketAnnotations(text, listOf(UnderlineEmphasis), OuterBracketScope)
        }

        @JvmStatic
        fun parseDefaultAndKeyAnnotations(text: String): AnnotatedString {
            // Both bold and underline ranges cover the same outermost bracketed span.
            return parseBracketAnnotations(text, arrayOf<TextEmphasis>(BoldEmphasis, UnderlineEmphasis).asList(), OuterBracketScope)
        }

        // Bit 16 of the flags picks the first ']' instead of the last one; bit 32 turns repetition off.
        @JvmStatic
        fun applyBoldBrackets(defaultFlags: Int, text: String, defaultIsRepeating: Boolean): SpannableStringBuilder {
            // For example, flags 48 set both bits, so repetition is off and the first ']' is used,
            // whatever defaultIsRepeating says.
            val allSame = (defaultFlags and 16) != 0
            var isRepeating = defaultIsRepeating
            if ((defaultFlags and 32) != 0) isRepeating = false
            val ssb = SpannableStringBuilder(text)
            val times = if (isRepeating) { var c = 0; for (ch in text) if (ch == '[') c++; c } else 1
            repeat(times) {
                val start = ssb.indexOf('[')
                val begin = start + 1
                val end = if (allSame) ssb.indexOf(']') else ssb.lastIndexOf(']')
                if (start != -1 && end > start) {
                    // The span is set before the brackets are removed. For "a[bc]d" it covers
                    // indices 2 to 4; deleting '[' shifts it to 1 to 3, and deleting ']' at index
                    // 3 lies outside an exclusive span, so "bc" stays bold.
                    ssb.setSpan(StyleSpan(Typeface.BOLD), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    deleteFirstChar(ssb, '[')
                    // The bracket deleted here matches the one chosen as end: the first ']' when
                    // bit 16 is set, otherwise the last.
                    if (allSame) deleteFirstChar(ssb, ']') else ssb.delete(ssb.lastIndexOf(']'), ssb.lastIndexOf(']') + 1)
                }
            }
            return ssb
        }

        @JvmStatic
        fun parseDefaultBracketText(text: String): AnnotatedString = parseBracketAnnotationsDefault(text, OuterBracketScope)

        @JvmStatic
        fun deleteFirstChar(ssb: SpannableStringBuilder, char: Char) {
            var i = -1
            for (j in ssb.indices) { if (ssb[j] == char) { i = j; break } }
            // Callers reach this only after finding the character in the text, so i is a real
            // position when used from applyBoldBrackets.
            ssb.delete(i, i + 1)
        }

        @JvmStatic
        fun openCustomTab(activity: Activity, url: String, fallback: TabFallback, showTitle: Boolean) {
            val builder = TabIntentBuilder()
            // OR-ing with -16777216 (0xFF000000) forces the alpha byte to fully opaque, whatever
            // alpha the resolved colour had.
            builder.setDefaultColorSchemeParams(TabColorScheme.Builder().setToolbarColor(-16777216 or ViewUtils3.resolveColor(activity, R.color.orient_to_daintree)).build())
            builder.setShowTitle(showTitle)
            val customTabsIntent = builder.build()
            val uri = Uri.parse(url)
            // The tab is launched from the application-wide scope on the main dispatcher. The task
            // carries the activity, URI, fallback and built intent, so a tab that cannot open is
            // handed to the fallback.
            CoroutineUtils.launch(
                Coroutines.appScope(), kotlinx.coroutines.Dispatchers.Main, null,
                BackgroundActionCoroutine2(LaunchTabTask(activity, uri, fallback, customTabsIntent, null, 4), null), 2
            )
        }
    }
}
