/*
 * Gathers currency formatting, networking and view helpers behind one class, where the integer
 * type picks the behaviour of a few methods and many interface callbacks are empty or return fixed
 * values. Each currency formatter reads the locale and currency code from RegionUtils.current() at
 * call time. On failure it reports a non-fatal event and returns an empty string. The watchdog
 * helpers keep a singly linked queue behind a shared sentinel head, ordered by time left:
 * scheduleTimeout inserts nodes and signals the shared condition, and awaitNextTimeout waits on
 * that condition and removes expired nodes. Certificate checking, Cache-Control parsing and card
 * padding work only on their arguments and locals.
 */
package unnamed

import androidx.compose.ui.unit.Density
import com.google.gson.internal.ObjectConstructor
import okhttp3.HttpUrl as RequestUrl

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import android.media.Image
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.WindowInsetsCompat
import androidx.cardview.widget.CardView
import com.google.gson.internal.LinkedTreeMap
import com.ralletix.spareroomuk.R
import java.math.RoundingMode
import java.security.KeyFactory
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.security.cert.CertPathBuilder
import java.security.cert.CertStore
import java.security.cert.CollectionCertStoreParameters
import java.security.cert.PKIXBuilderParameters
import java.security.cert.X509CertSelector
import java.security.cert.X509Certificate
import java.text.NumberFormat
import java.util.Arrays
import java.util.Currency
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.TimeUnit
import okhttp3.internal.toNonNegativeInt
import com.ralletix.model.business.Picture

/**
 * type is read by createAlgorithmInstance (27), construct (14, 15) and toString (3); any other
 * value takes the default branch in all three.
 */
class CurrencyUtils(val type: Int) : WindowInsetsAndMenuListener, NestedPreScrollListener, BitmapMemoryCache, ObjectFactory, CookieProvider, OutlineShape, AlgorithmFactory, ByteRangeSource, ObjectConstructor<Any?>, ExpiryCheck, kotlin.coroutines.CoroutineContext.Key<Nothing>, BoundsProvider, Validator {

    /**
     * 19 matches none of the special type values, so every type switch takes its default branch.
     */
    constructor() : this(19)

    /**
     * The plane argument is not read; type 2 also falls to every default branch.
     */
    constructor(plane: Image.Plane) : this(2)

    companion object {
        // The title comes from s, shown with i. The placeholder icon depends on z. Each optional
        // subtitle becomes a single-line label only when its string is non-null.
        @JvmStatic
        fun buildListItem(currencyUtils: CurrencyUtils, rk: AreaEvent, s: String, i: Int = 1, z: Boolean, s1: String? = null, s2: String? = null, s3: String? = null, ms: Picture?, dk: IconItem? = IconFactory.icon(R.drawable.ic_chevron_right), rs: ActivityResult?): AdvertTileModel {
            val label = Label.ofText(i, s)
            val photoDrawable = IconFactory.icon(when (z) {
                true -> R.drawable.ic_no_photo
                false -> R.drawable.ic_account_male_filled_no_photo
            })
            val label1 = s1?.let { Label.styled(it, maxLines = 1) }
            val label2 = s2?.let { Label.styled(it, maxLines = 1) }
            val label3 = s3?.let { Label.styled(it, maxLines = 1) }
            val videoUrl = ms?.videoUrl
            // Null and blank URLs are both treated as no video, so the video source and its badge
            // are always both present or both absent.
            val cKPhotoAlbum = if (videoUrl == null || videoUrl.isBlank()) {
                null
            } else {
                VideoUrlSource(videoUrl)
            }
            val videoBadge = if (videoUrl == null || videoUrl.isBlank()) {
                null
            } else {
                IconItem(R.drawable.ic_video_filled, R.color.white_to_alice_blue)
            }
            return AdvertTileModel(rk, label, photoDrawable, dk, label1, label2, label3, cKPhotoAlbum, videoBadge, rs)
        }

        @JvmStatic
        fun getCurrencySymbol(currencyCode: String): String {
            // An unknown or malformed code makes Currency.getInstance throw, which is turned into
            // null and then an empty string. A valid code gets the symbol as shown in the region's
            // locale, which can be the code itself if that locale has no symbol for it.
            return try {
                Currency.getInstance(currencyCode)
            } catch (_: Exception) {
                null
            }?.getSymbol(RegionUtils.current().locale) ?: ""
        }

        @JvmStatic
        fun getDefaultCurrencySymbol(currencyUtils: CurrencyUtils): String {
            return getCurrencySymbol(RegionUtils.current().currencyCode)
        }

        @JvmStatic
        fun formatDefaultCurrency(d: Double): String {
            // Zero minimum and maximum fraction digits give whole units only, for example 1234.5
            // rounds HALF_UP to 1235, grouped and prefixed as the region's locale dictates.
            return formatCurrency(RegionUtils.current().currencyCode, d, 0, 0)
        }

        @JvmStatic
        fun formatCurrency(s: String, d: Double, i: Int, i1: Int): String {
            // The region's locale controls symbol placement and separators, while s chooses which
            // currency is shown. An invalid s leaves the currency null here, and any exception in
            // the block ends in the catch below.
            return try {
                NumberFormat.getCurrencyInstance(RegionUtils.current().locale).let { currencyFormat ->
                    val currency = try {
                        Currency.getInstance(s)
                    } catch (e: Exception) {
                        null
                    }
                    currencyFormat.currency = currency
                    // HALF_UP rounds ties away from zero, for example 0.125 with two digits
                    // becomes 0.13.
                    currencyFormat.roundingMode = RoundingMode.HALF_UP
                    // i and i1 bound the fraction digits, so with 2 and 2 the value 5.0 prints as
                    // 5.00.
                    currencyFormat.minimumFractionDigits = i
                    currencyFormat.maximumFractionDigits = i1
                    currencyFormat.format(d)
                }
            } catch (e: Exception) {
                // Callers get an empty string rather than an exception, so they must handle an
                // empty result.
                AnalyticsEventBus.recordNonFatal("formatCurrency", e)
                ""
            }
        }

        @JvmStatic
        fun formatCurrencyTwoDecimals(currencyUtils: CurrencyUtils, s: String, d1: Double): String {
            // Always exactly two decimals, for example 3.456 gives 3.46 in the chosen currency.
            return formatCurrency(s, d1, 2, 2)
        }

        @JvmStatic
        fun formatNumber(currencyUtils: CurrencyUtils, d1: Double): String {
            return try {
                (NumberFormat.getNumberInstance(Locale.US) ?: NumberFormat.getNumberInstance()).also {
                    it.roundingMode = RoundingMode.HALF_UP
                    it.minimumFractionDigits = 2
                    it.maximumFractionDigits = 2
                }.format(d1)
            } catch (e: Exception) {
                AnalyticsEventBus.recordNonFatal("formatCurrency", e)
                ""
            }
        }

        /**
         * Schedule a timeout to execute in [timeout] nanoseconds.
         *
         * If [hasDeadline] is true the call will execute at the deadline if that is sooner than
         * the timeout. If the timeout is sooner the timeout will occur and the deadline has no
         * effect.
         */
        @JvmStatic
        fun scheduleTimeout(f: WatchdogTimeout, timeout: Long, hasDeadline: Boolean) {
            // Start up the watchdog thread if it's not already running.
            if (WatchdogTimeout.head == null) {
                // The sentinel head is created lazily on the first schedule, together with one
                // daemon thread, so the thread does not keep the process alive on its own.
                WatchdogTimeout.head = WatchdogTimeout()
                val thread = WatchdogThread("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }

            val nowNs = System.nanoTime()
            // With both limits, the earlier one wins: now 1000, timeout 500, deadline 1300 gives
            // min(500, 300) + 1000 = 1300.
            if (timeout != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline.
                val deadlineNanos = f.deadlineNanoTime()
                f.timeoutAt = Math.min(timeout, deadlineNanos - nowNs) + nowNs
            } else if (timeout != 0L) {
                f.timeoutAt = nowNs + timeout
            } else if (hasDeadline) {
                f.timeoutAt = f.deadlineNanoTime()
            } else {
                // A node with neither a timeout nor a deadline must never be scheduled.
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = f.timeoutAt - nowNs
            // Comparison uses time left relative to nowNs instead of absolute timeoutAt values, so
            // ordering stays correct even if nanoTime values wrap.
            var prev = WatchdogTimeout.head!!
            while (true) {
                val next = prev.next ?: break
                // The loop stops only on strictly less time left, so nodes with equal times go
                // after existing ones and keep insertion order.
                if (remainingNanos < next.timeoutAt - nowNs) {
                    break
                }
                prev = next
            }
            // Links the new node before prev's old successor, then after prev, keeping the list
            // sorted by expiry.
            f.next = prev.next
            prev.next = f
            if (prev === WatchdogTimeout.head) {
                WatchdogTimeout.condition.signal() // Wake up the watchdog when inserting at the front.
            }
        }

        /**
         * Returns the next timed out node, removing it from the queue. Returns the head sentinel
         * if the queue stayed empty for the idle timeout, and null otherwise.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitNextTimeout(): WatchdogTimeout? {
            // Get the next eligible node.
            val head = WatchdogTimeout.head!!
            val first = head.next
            if (first == null) {
                // The queue is completely empty. Let the caller sleep.
                val startNanos = System.nanoTime()
                // Waits at most the idle period for a node to be inserted.
                WatchdogTimeout.condition.await(WatchdogTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                val q = WatchdogTimeout.head!!
                // The head sentinel is returned only if the queue is still empty and the whole
                // idle period passed. Otherwise null tells the caller to loop and check again.
                return if (q.next == null && System.nanoTime() - startNanos >= WatchdogTimeout.idleTimeoutNanos) WatchdogTimeout.head else null
            }
            val waitNanos = first.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                // Returns null even after a full wait, so the caller loops and the node is removed
                // on a later call once its time has passed.
                WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // Remove the timed out node and return it.
            WatchdogTimeout.head!!.next = first.next
            // Clears the removed node's link so it no longer points into the queue.
            first.next = null
            first.state = 2
            return first
        }

        // Throws if no path can be built from list[0] to one of rootCerts, and returns normally
        // otherwise. An empty list fails at index 0. Java's PKIXBuilderParameters rejects a key
        // store with no trusted entries, so an empty rootCerts throws.
        @JvmStatic
        fun verifyCertificateChain(list: List<X509Certificate>, rootCerts: List<X509Certificate>) {
            val certChain = java.util.LinkedList(list)
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with null creates an empty in-memory key store; entries cannot be added
            // before load.
            keyStore.load(null, null)
            // Aliases are numbered by index, ca_0, ca_1 and so on, so no root overwrites another.
            rootCerts.forEachIndexed { index, cert ->
                keyStore.setCertificateEntry("ca_%d".format(Locale.ROOT, index), cert)
            }
            val selectorParams = X509CertSelector().also {
                // The first certificate is the target; the others are offered only as
                // intermediates through the Collection store below.
                it.certificate = certChain[0] as X509Certificate
            }
            val params = PKIXBuilderParameters(keyStore, selectorParams).also {
                // No revocation lists or OCSP are consulted, so revoked certificates are not
                // rejected here.
                it.isRevocationEnabled = false
                it.addCertStore(CertStore.getInstance("Collection", CollectionCertStoreParameters(certChain)))
            }
            CertPathBuilder.getInstance("PKIX").build(params)
        }
    }
    override fun onEvent(camera: androidx.camera.core.impl.SessionConfig.Builder) {}
    override fun onNestedPreScroll(qb: Density, i: Int, iss: IntArray, iss1: IntArray) {
        // Arrangement.Bottom packs items at the end: total 100 and sizes [20, 30] write positions
        // [50, 70] into iss1.
        with(androidx.compose.foundation.layout.Arrangement.Bottom) { qb.arrange(i, iss, iss1) }
    }
    fun parseCacheControl(headers: okhttp3.Headers): CacheControlResult {
        var noCache = false
        var noStore = false
        var maxAgeSeconds = -1
        var sMaxAgeSeconds = -1
        var isPrivate = false
        var isPublic = false
        var mustRevalidate = false
        var maxStaleSeconds = -1
        var minFreshSeconds = -1
        var onlyIfCached = false
        var noTransform = false
        var immutable = false
        var canUseHeaderValue = true
        var headerValue: String? = null
        val size = headers.size
        for (i in 0 until size) {
            val name = headers.name(i)
            val value = headers.value(i)
            // A second Cache-Control header is still parsed, but it makes the combined value
            // unusable as one raw string.
            if (name.equals("Cache-Control", ignoreCase = true)) {
                if (headerValue == null) {
                    headerValue = value
                } else {
                    canUseHeaderValue = false
                }
            } else if (!name.equals("Pragma", ignoreCase = true)) {
                continue
            } else {
                // Pragma directives are merged in, so the raw header value can't be reused.
                canUseHeaderValue = false
            }
            var pos = 0
            while (pos < value.length) {
                val tokenStart = pos
                // A directive name runs up to '=', ',' or ';'. For "max-age=60, no-cache",
                // "max-age" stops at the '=' at index 7.
                while (pos < value.length && !"=,;".contains(value[pos])) {
                    pos++
                }
                val directive = value.substring(tokenStart, pos).trim()
                val parameter: String?
                if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                    pos++ // Consume ',' or ';' (if necessary).
                    parameter = null
                } else {
                    pos++ // Consume '='.
                    while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) {
                        pos++
                    }
                    // Quoted string.
                    if (pos < value.length && value[pos] == '\"') {
                        pos++ // Consume '"' open quote.
                        val parameterStart = pos
                        // An unclosed quote takes the rest of the value as the parameter.
                        pos = value.indexOf('\"', pos, ignoreCase = false).let { if (it == -1) value.length else it }
                        parameter = value.substring(parameterStart, pos)
                        pos++ // Consume '"' close quote (if necessary).
                        // Unquoted string.
                    } else {
                        val parameterStart = pos
                        while (pos < value.length && !",;".contains(value[pos])) {
                            pos++
                        }
                        // Continuing the example, the unquoted parameter is "60"; " no-cache" is
                        // trimmed on the following pass.
                        parameter = value.substring(parameterStart, pos).trim()
                    }
                }
                when {
                    "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                    "no-store".equals(directive, ignoreCase = true) -> noStore = true
                    "max-age".equals(directive, ignoreCase = true) -> maxAgeSeconds = parameter.toNonNegativeInt(-1)
                    "s-maxage".equals(directive, ignoreCase = true) -> sMaxAgeSeconds = parameter.toNonNegativeInt(-1)
                    "private".equals(directive, ignoreCase = true) -> isPrivate = true
                    "public".equals(directive, ignoreCase = true) -> isPublic = true
                    "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                    "max-stale".equals(directive, ignoreCase = true) -> maxStaleSeconds = parameter.toNonNegativeInt(Int.MAX_VALUE)
                    "min-fresh".equals(directive, ignoreCase = true) -> minFreshSeconds = parameter.toNonNegativeInt(-1)
                    "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                    "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                    "immutable".equals(directive, ignoreCase = true) -> immutable = true
                }
            }
        }
        // A repeated directive overwrites the earlier one, and unknown directives are ignored.
        if (!canUseHeaderValue) {
            headerValue = null
        }
        return CacheControlResult(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue)
    }

    fun updateCardPadding(ik: AlertCheckBoxBinding3, e: Float) {
        val i = ik.cardBackground as NotRoundedDrawable
        val cardView = ik.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The drawable is changed, re-bounded and invalidated only when padding or either inset
        // flag differs, which avoids redundant redraws.
        if (e != i.padding || i.insetForPadding != useCompatPadding || i.insetForRadius != preventCornerOverlap) {
            i.padding = e
            i.insetForPadding = useCompatPadding
            i.insetForRadius = preventCornerOverlap
            i.updateBounds(null)
            i.invalidateSelf()
        }
        if (!cardView.useCompatPadding) {
            // Without compat padding no space is reserved for the shadow.
            ik.setShadowPadding(0, 0, 0, 0)
        } else {
            val drawable = ik.cardBackground as NotRoundedDrawable
            // Both paddings are rounded up to whole pixels, for example 4.2 becomes 5. Horizontal
            // applies to left and right, vertical to top and bottom.
            val maxShadowAndCornerPadding =
                Math.ceil(RoundRectMath.horizontalPadding(drawable.padding, drawable.radius, cardView.preventCornerOverlap).toDouble()).toInt()
            val verticalPadding =
                Math.ceil(RoundRectMath.verticalPadding(drawable.padding, drawable.radius, cardView.preventCornerOverlap).toDouble()).toInt()
            ik.setShadowPadding(maxShadowAndCornerPadding, verticalPadding, maxShadowAndCornerPadding, verticalPadding)
        }
    }
    override fun getId(): Int = 2
    // i1 is the length of the range; the copy is zero-padded past the end of bs.
    override fun copyRange(bs: ByteArray, i: Int, i1: Int): ByteArray = Arrays.copyOfRange(bs, i, i1 + i)
    override fun onStateChanged(d: MenuBuilder, b: Boolean) {}
    /**
     * Runs the block at once on the calling thread and returns its result unchanged.
     */
    override fun invokeAction(yc: LazyAction): Any? = yc.block.invoke()
    override fun onBitmapLoaded(w: coil.memory.MemoryCache.Key, bitmap: Bitmap?, m: Map<*, *>?, i: Int) {}
    override fun getCallback(w: coil.memory.MemoryCache.Key): CachedBitmap? = null
    override fun onLevelChanged(i: Int) {}
    override fun getNetworkRequest(): PendingRequest? = null
    @Throws(NoSuchAlgorithmException::class)
    override fun createAlgorithmInstance(s: String, provider: Provider?): Any = if (type != 27) {
        provider?.let { Signature.getInstance(s, provider) } ?:
        Signature.getInstance(s)
    } else {
        provider?.let { KeyFactory.getInstance(s, provider) } ?:
        KeyFactory.getInstance(s)
    }
    override fun createBorderDrawable(l: Long, v: LayoutDirection, qb: Density): Outline {
        // The outline spans the full width and extends f beyond the top and bottom edges, scaled
        // by density: density 2 and an overflow of 4 give f = 8, so a 100 by 50 size becomes 0, -8
        // to 100, 58.
        val f = qb.density * Dimens.outlineOverflow
        return Outline.Rectangle(Bounds(0.0f, -f, Size(l).width, Size(l).height + f))
    }
    override fun applyWindowInsets(view: View, bw: WindowInsetsCompat, cu: com.google.android.material.internal.ViewUtils.RelativePadding): WindowInsetsCompat {
        // cu is changed in place, so the padding grows with every call unless a fresh cu is passed
        // each time.
        cu.bottom += bw.systemWindowInsetBottom
        // 1 is View.LAYOUT_DIRECTION_RTL. In right-to-left layouts the left inset goes to the end
        // side and the right inset to the start side.
        val isLayoutRtl = view.layoutDirection == 1
        val b = bw.systemWindowInsetLeft
        val c = bw.systemWindowInsetRight
        cu.start += if (isLayoutRtl) c else b
        cu.end += if (isLayoutRtl) b else c
        view.setPaddingRelative(cu.start, cu.top, cu.end, cu.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return bw
    }

    override fun loadCookies(url: RequestUrl): List<Any?> {
        // Together with saveCookies this stores and returns no cookies.
        return emptyList()
    }

    override fun onFailure(iu: PendingRequest) {}

    override fun isAllExpired(list: List<Any?>, l: Long): Boolean {
        // Null entries count as expired, an empty list returns true, and a non-null entry that is
        // not a TimedEntry throws ClassCastException.
        return list.all { mi -> if (mi == null) true else (mi as TimedEntry).isExpiredAt(l) }
    }

    override fun construct(): Any {
        // The sorted collections for 14 and 15 use natural ordering, so their elements or keys
        // must be mutually comparable.
        return when (type) {
            14 -> TreeSet<Any>()
            15 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>()
        }
    }

    override fun clear() {}
    override fun saveCookies(url: RequestUrl, cookies: List<Any?>) {}

    override fun shouldSkip(d: MenuBuilder): Boolean {
        return false
    }

    override fun getBounds(): Rect {
        return Rect()
    }

    override fun onHeightChanged(i: Int) {}

    override fun toString(): String {
        return when (type) {
            // Only type 3 gets a fixed label; every other type uses the default Object string.
            3 -> "Arrangement#Bottom"
            else -> super.toString()
        }
    }
}
