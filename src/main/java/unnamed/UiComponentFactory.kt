/*
 * Builds the app's text labels, icon rows and list entries from fixed presets, and also carries
 * several unrelated callbacks: a settings JSON parser, Stripe next-action parsing, stack-trace
 * repeat collapsing, a string-escaping check, keyboard shortcut mapping and Compose hit testing.
 * The text presets all funnel into a few builders in the companion (buildText, buildLabel,
 * buildStyledText), which take an int mask where each set bit replaces one argument with a default
 * before a Label is built. Most instance presets pass `this` as the factory, while companion
 * helpers go through Label.factory. The `kind` field is the only state; parse and toString branch
 * on it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker as ConstructorMarker
import androidx.compose.ui.text.TextStyle
import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsInfo
import com.ralletix.spareroomuk.R
import java.io.IOException
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import okhttp3.Protocol
import kotlinx.coroutines.tasks.await
import com.stripe.android.core.model.StripeJsonUtils
import com.stripe.android.model.MicrodepositType

/**
 * kind is read only by parse (13 picks the voucher branch) and toString (25 and 27 have fixed
 * names); every other member behaves the same for any kind.
 */
class UiComponentFactory(@JvmField val kind: Int) :
    Clearable, CommandSource, PointerHitTarget, NameProvider, EscapeRule, SettingsParser, JsonModelParser,
    StackTraceTrimmer, EventLogger2, TaskContinuation2, ResultListener2, KeyCodeStage {

    /**
     * Constructing with the marker yields kind 5, which falls into the default branch of both
     * parse and toString.
     */
    constructor(marker: ConstructorMarker?) : this(5)

    /**
     * Mask 578 sets bits 2, 0x40 and 0x200 in buildText, so style, line count and handler become
     * null while the large size, the DecorationShadow(3) and the compact line height pass through.
     */
    fun buildDarkText(c: String): Label {
        return buildText(
            this, c, null, R.color.dust_grey_to_tower_grey, Scale.of(Spacing.large), DecorationShadow(3),
            Scale.of(LineHeights.compact), null, 0.0f, 0.0f, null, 578
        )
    }

    /**
     * Mask 122 sets bits 2, 8, 0x10, 0x20 and 0x40, so the 0.0f size is replaced by Spacing.medium
     * and style, shadow, line height and line count become null; bit 0x200 is clear, so rs reaches
     * the Label.
     */
    fun buildPlainKeyedText(c: String, rs: ActionHandler?): Label {
        val padding = Padding.standard
        val stepTimings = buildText(
            this, c, null, R.color.mineshaft_to_alice_blue, 0.0f, null, null, null, padding, padding, rs, 122
        )
        return stepTimings
    }

    /**
     * Mask 626 nulls style, shadow, line height, line count and handler, leaving only text, colour
     * and the large size.
     */
    fun buildPlainText(c: String): Label {
        return buildText(
            this, c, null, R.color.mineshaft_to_alice_blue, Scale.of(Spacing.large), null, null, null, 0.0f, 0.0f,
            null, 626
        )
    }

    /**
     * Same as buildPlainText except bit 0x40 is clear, so k survives as the line count, and the
     * size is regular.
     */
    fun buildCountText(k: Int?, c: String): Label {
        return buildText(
            this, c, null, R.color.mineshaft_to_alice_blue, Scale.of(Spacing.regular), null, null, k, 0.0f, 0.0f,
            null, 562
        )
    }

    /**
     * Mask 594 leaves bit 0x20 clear, so the compact line height is kept, while shadow and line
     * count are dropped.
     */
    fun buildWhiteText(c: String): Label {
        return buildText(
            this, c, null, R.color.white_to_alice_blue, Scale.of(Spacing.large), null, Scale.of(LineHeights.compact),
            null, 0.0f, 0.0f, null, 594
        )
    }

    /**
     * Uses mask 594 like buildWhiteText, so the normal line height is kept; Padding.standard fills
     * both padding slots.
     */
    fun buildAlternateText(c: String): Label {
        val textSize = Scale.of(Spacing.largest)
        val lines: Float? = Scale.of(LineHeights.normal)
        val lineHeight = Padding.standard
        return buildText(
            this, c, null, R.color.white_to_alice_blue, textSize, null, lines, null, lineHeight, lineHeight, null, 594
        )
    }

    fun buildBodyText(c: String): Label {
        // Mask 5118 makes buildLabel null the style, force the default colour in place of 0, clear
        // allCaps and drop both line limits and the handler; only the text and Padding.loose come
        // from this call.
        return buildLabel(this, c, null, 0, false, null, null, Padding.loose, null, 5118)
    }

    /**
     * Mask 1965308 leaves bits 1, 2 and 0x20000 clear, so text, style and the shadow are kept;
     * bits 0x100 and 0x200 are also clear, so both spacing slots take the passed 0.0f instead of
     * Padding.standard.
     */
    fun buildShadowedText(c: String?, am: TextStyle?): Label {
        return buildStyledText(
            this, c, am, 0.0f, 0, 0, 0.0f, 0.0f, null, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, false,
            DecorationShadow(3), false, null, null, 1965308
        )
    }

    /**
     * Mask 2096374 keeps only text and the white_80 colour from the arguments; every other slot
     * takes its buildStyledText default except the two spacing slots, which get 0.0f.
     */
    fun buildWhiteTextOn80(c: String): Label {
        return buildStyledText(
            this, c, null, 0.0f, R.color.white_80, 0, 0.0f, 0.0f, null, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null,
            false, null, false, null, null, 2096374
        )
    }

    /**
     * Passing 14 to buildSecondaryText sets its bit 8, so the spacing becomes Padding.standard
     * rather than 0.0f; mask 252 then defaults every margin, the flag and the gap in
     * buildIconText.
     */
    fun buildCheckmarkText(c: String): IconFactoryResult {
        return buildIconText(
            this,
            IconItem(
                R.drawable.ic_checkmark, R.color.dust_grey_to_tower_grey, size = IconSizes.small
            ),
            buildSecondaryText(c, 0.0f, 14), 0.0f, 0.0f, 0.0f, 0.0f, false, null, 252
        )
    }

    override fun clear() {
    }

    /**
     * Mask 2097134 leaves only bits 1 and 0x10 clear, so the text and weight 500 are the only
     * arguments used; both spacing slots become Padding.standard.
     */
    fun buildHeadingText(c: String): Label {
        return buildStyledText(
            this, c, null, 0.0f, 0, 500, 0.0f, 0.0f, null, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, false, null,
            false, null, null, 2097134
        )
    }

    /**
     * The subscription count is handed to a StartOnSubscribe block, which StreamAdapter wraps.
     */
    override fun command(subscriptionCount: CountState): CommandStream {
        val block = StartOnSubscribe(subscriptionCount, null)
        return StreamAdapter(2, block)
    }

    override fun interceptsOutOfBounds(node: ModifierNode): Boolean {
        return false
    }

    override fun entityType(): Int {
        return 8
    }

    override fun displayName(): String? {
        return null
    }

    /**
     * Returns true as soon as any rule matches: empty text, leading or trailing characters at or
     * below space, a first character that is a digit or '-', or any whitespace, indicator,
     * form-feed or backspace, or unsafe character. Null is never flagged. Only when every
     * character passes does the reserved-word check decide. Example: "-x" returns true at the
     * first-character test without scanning.
     */
    override fun needsEscaping(value: String?): Boolean {
        if (value == null) return false
        val n = value.length
        if (n == 0) return true
        // trim with a predicate removes characters up to space from both ends, so any change in
        // length means outer whitespace or control characters.
        if (value.trim { it <= ' ' } != value) return true
        if (value[0] in '0'..'9' || value[0] == '-') return true
        var i = 0
        while (i < n) {
            val c = value[i]
            if (c == '\r' || c == '\n' || c == '\t' || c == ' ') {
                return true
            }
            if (KeyCodes2.isIndicator(c)) return true
            if (c == '\b' || c == '\u000C' || c == '\n') return true
            if (KeyCodes2.isUnsafe(c)) return true
            i += 1
        }
        val pIdx = KeyCodes2.isReservedWord(value)
        return pIdx
    }

    @Throws(JSONException::class)
    override fun parseSettings(kElement: UiComponentFactory, jSONObject: JSONObject): SettingsResult3 {
        // The settings version is read but its value takes no part in the result.
        jSONObject.optInt("settings_version", 0)
        val kRadix = jSONObject.optInt("cache_duration", 3600)
        val kOption = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val kCompanion = jSONObject.optDouble("on_demand_backoff_base", 1.2)
        val kKey = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60)
        // When "session" is missing, optInt on a fresh empty object still yields the default of 8,
        // so both branches produce the same shape.
        val map: PaymentOptions = if (jSONObject.has("session")) {
            PaymentOptions(jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8), false)
        } else {
            PaymentOptions(JSONObject().optInt("max_custom_exception_events", 8), false)
        }
        // getJSONObject throws JSONException when "features" is absent, so unlike the other keys
        // this one is required.
        val kFilterResult = jSONObject.getJSONObject("features")
        val element = Features(
            kFilterResult.optBoolean("collect_reports", true),
            kFilterResult.optBoolean("collect_anrs", false),
            kFilterResult.optBoolean("collect_build_ids", false)
        )
        // Without "expires_at" the expiry is now plus the cache duration in milliseconds; with the
        // default 3600 seconds that is 3,600,000 ms after the current time.
        val invoke = if (jSONObject.has("expires_at")) jSONObject.optLong("expires_at") else {
            kRadix.toLong() * 1000L + System.currentTimeMillis()
        }
        return SettingsResult3(invoke, map, element, kOption, kCompanion, kKey)
    }

    /**
     * kind 13 reads voucher fields; every other kind reads microdeposit verification fields from
     * the same JSON object.
     */
    override fun parse(json: JSONObject): PaymentActionData {
        return when (kind) {
            13 -> {
                val expiresAfter = json.optInt("expires_after")
                val number = StripeJsonUtils.optString(json, "number")
                val voucherUrl = StripeJsonUtils.optString(json, "hosted_voucher_url")
                VoucherDetails(expiresAfter, number, voucherUrl)
            }
            else -> {
                val arrivalDate = json.optLong("arrival_date")
                val verificationUrl = json.optString("hosted_verification_url")
                // The type is matched by its string value; a missing or unrecognised value falls
                // back to UNKNOWN instead of failing.
                val type = MicrodepositType.values().firstOrNull { it.value == json.optString("microdeposit_type") }
                MicrodepositVerification(arrivalDate, verificationUrl, type ?: MicrodepositType.UNKNOWN)
            }
        }
    }

    /**
     * A node counts as a hit when it has no semantics configuration, or when its configuration
     * does not clear child semantics.
     */
    override fun isHit(kCoroutineScope: SemanticsInfo): Boolean {
        val y = kCoroutineScope.semanticsConfiguration
        return y == null || !y.isClearingSemantics
    }

    // A run of frames that repeats directly is kept at most ten times in a row.
    override fun collapseRepeats(src: Array<StackTraceElement>): Array<StackTraceElement> {
        val idx = HashMap<StackTraceElement, Int>()
        val dst = arrayOfNulls<StackTraceElement>(src.size)
        var dstIndex = 0
        var maxRepeat = 1
        var i = 0
        while (i < src.size) {
            val element = src[i]
            val n = idx[element]
            var last = i
            var repeated = false
            if (n != null) {
                val distance = i - n
                // The window of length distance starting at i must fit inside src before it can be
                // compared.
                if (i + distance <= src.size) {
                    var j = 0
                    var equals = true
                    while (j < distance) {
                        if (src[n + j] == src[i + j]) {
                            j += 1
                            continue
                        }
                        equals = false
                        break
                    }
                    if (equals) {
                        val effectiveCopyLen = i - n
                        if (maxRepeat < 10) {
                            System.arraycopy(src, i, dst, dstIndex, effectiveCopyLen)
                            dstIndex += effectiveCopyLen
                            maxRepeat++
                        }
                        // Moves the cursor to the end of the matched window, so the loop resumes
                        // just after it whether or not the copy happened.
                        last = effectiveCopyLen - 1 + i
                        repeated = true
                    }
                }
            }
            if (!repeated) {
                dst[dstIndex] = src[i]
                dstIndex++
                maxRepeat = 1
            }
            idx[element] = i
            i = last + 1
        }
        val arr = arrayOfNulls<StackTraceElement>(dstIndex)
        System.arraycopy(dst, 0, arr, 0, dstIndex)
        // A new array is returned only when frames were dropped; otherwise the original array is
        // returned and the copy is discarded.
        if (dstIndex < src.size) {
            @Suppress("UNCHECKED_CAST")
            return arr as Array<StackTraceElement>
        }
        return src
    }

    override fun logEvent(eventData: String, payload: Long) {
    }

    override fun hitTest(
        kCoroutineScope: SemanticsInfo,
        pointerInputFilter: Long,
        collisionTest: HitTestResultHolder,
        qaCallback: Boolean,
        qaCallback2: Boolean
    ) {
        // The pointer position is converted through the node's coordinates before the child hit
        // test runs, and the result goes into collisionTest rather than being returned.
        val nodes = kCoroutineScope.coordinates
        val positionInRoot = nodes.toLocalPosition(pointerInputFilter)
        collisionTest.hitTestChild(
            kCoroutineScope, positionInRoot, true, qaCallback2
        )
    }

    /**
     * A pending future is cancelled without interrupting a running task; null is returned whether
     * or not cancellation happened.
     */
    override fun resetIfActive(kqBanner: java.util.concurrent.Future<*>): Any? {
        if (!kqBanner.isDone()) {
            kqBanner.cancel(false)
            return null
        }
        return null
    }

    override fun onResult(resultCode: Int, data: Any?) {
    }

    /**
     * Shift+Alt with an arrow key and Alt alone with an arrow key each map to their own set of
     * command codes. Any other combination, including Shift+Alt on a non-arrow key, leaves uChar
     * at 0 and is handed to the fallback mapper.
     */
    override fun mapKeyCode(event: KeyEvent): Int {
        var uChar = 0
        if (event.isShiftPressed && event.isAltPressed) {
            val keyId = KeyFactory.fromKeyCode(event.keyCode)
            if (Key(keyId) == Key(KeyCodeSet.directionLeft)) {
                uChar = 41
            } else if (Key(keyId) == Key(KeyCodeSet.directionRight)) {
                uChar = 42
            } else if (Key(keyId) == Key(KeyCodeSet.directionUp)) {
                uChar = 33
            } else if (Key(keyId) == Key(KeyCodeSet.directionDown)) {
                uChar = 34
            }
        } else {
            if (event.isAltPressed) {
                val keyId2 = KeyFactory.fromKeyCode(event.keyCode)
                if (Key(keyId2) == Key(KeyCodeSet.directionLeft)) {
                    uChar = 9
                } else if (Key(keyId2) == Key(KeyCodeSet.directionRight)) {
                    uChar = 10
                } else if (Key(keyId2) == Key(KeyCodeSet.directionUp)) {
                    uChar = 15
                } else if (Key(keyId2) == Key(KeyCodeSet.directionDown)) {
                    uChar = 16
                }
            }
        }
        return if (uChar == 0) KeyEventDefaults.fallback.mapKeyCode(event) else uChar
    }

    /**
     * The text is first passed through formatText; mask 2096194 keeps size, colour i, weight 500,
     * wide letter spacing and a single line, and defaults the line height to normal.
     */
    fun buildFormattedLabel(i: Int, c: String): Label {
        return buildStyledText(
            this, TextFunctions.formatText(c), null, Scale.of(Spacing.small), i, 500, Scale.of(LetterSpacings.wide), 0.0f,
            1, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, false, null, false, null, null, 2096194
        )
    }

    /**
     * The grey, orange and swamp variants differ only in colour; z goes to the same Label slot in
     * all three.
     */
    fun buildGreyText(c: String, z: Boolean): Label {
        return buildSanitizedText(this, c, R.color.dust_grey_to_tower_grey, z)
    }

    fun buildOrangeText(c: String, rs: Boolean): Label {
        val code = buildSanitizedText(this, c, R.color.pizzaz_to_carrot_orange, rs)
        return code
    }

    override fun toString(): String {
        return when (kind) {
            25 -> "SharingStarted.Lazily"
            27 -> "ReusedSlotId"
            else -> super.toString()
        }
    }

    fun buildSwampText(c: String, rs: Boolean): Label {
        val bonus = buildSanitizedText(this, c, R.color.white_to_swamp, rs)
        return bonus
    }

    /**
     * Returns 1.0f for every input and target.
     */
    fun getScale(input: Float, target: Float): Float {
        return 1.0f
    }

    /**
     * The token is awaited first and then the id; each failure is caught on its own, so either
     * value can come back as an empty string while the other is set.
     */
    suspend fun fetchInstallationInfo(firebaseInstallations: Installations): InstallationInfo {
        var id = ""
        var token: String
        try {
            token = (firebaseInstallations as Installations).getToken(false).await().token
        } catch (e: Exception) {
            token = ""
        }
        try {
            id = (firebaseInstallations as Installations).getId().await()
        } catch (e: Exception) {
        }
        return InstallationInfo(id, token)
    }

    fun buildIconWithText(
        dk: Int,
        appWidget: String,
        remoteViewsService: Boolean,
        imagePicker: Float,
        f3: Float
    ): IconFactoryResult {
        // Mask 128 in buildIconText clears only the gap, so imagePicker and f3 become the top
        // margin and icon size, Padding.compact fills the other two margins and remoteViewsService
        // is the flag.
        val image = IconFactory.createIcon(dk, 0.0f, 0.0f, false, null, false, null, 126)
        val linkable = Label.factory.buildBodyText(appWidget)
        val defaultRepresentation2 = Padding.compact
        return buildIconText(
            this, image, linkable, imagePicker, f3, defaultRepresentation2, defaultRepresentation2,
            remoteViewsService, null, 128
        )
    }

    companion object {
        @JvmStatic
        fun createTitledItem(
            id: Serializable,
            dk: Int,
            appWidget: String,
            remoteViewsService: String?,
            imagePicker: TextStyle?,
            f3: String?,
            f4: String?,
            vHalfHeight: Float,
            vHalfWidth: Float,
            rs: ActionHandler,
            flags: Int
        ): ListEntry {
            // Flag bit 8 drops the subtitle and bit 0x10 drops the style before the entry is
            // built; other bits are not read.
            val subtitle = if ((flags and 8) != 0) null else remoteViewsService
            val style = if ((flags and 0x10) != 0) null else imagePicker
            val listEntry = createListEntry(
                id, IconFactory.createIcon(dk, 0.0f, 0.0f, false, null, false, null, 126), appWidget, subtitle,
                style, f3, f4, R.color.gallery_to_transparent, false, vHalfHeight, vHalfWidth, rs
            )
            return listEntry
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocol: String): Protocol {
            // Only exact names match; any other value starting with "h3" also maps to QUIC, and
            // anything else throws IOException.
            return when (protocol) {
                "http/1.0" -> Protocol.HTTP_1_0
                "http/1.1" -> Protocol.HTTP_1_1
                "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
                "h2" -> Protocol.HTTP_2
                "spdy/3.1" -> Protocol.SPDY_3
                "quic" -> Protocol.QUIC
                else -> if (protocol.startsWith("h3")) {
                    Protocol.QUIC
                } else {
                    throw IOException("Unexpected protocol: $protocol")
                }
            }
        }

        // Each set bit in flags replaces the matching argument with its default value.
        @JvmStatic
        fun buildText(
            uu: UiComponentFactory,
            c: String?,
            am: TextStyle?,
            i: Int,
            f: Float,
            de: DecorationShadow?,
            f1: Float?,
            k: Int?,
            f2: Float,
            f3: Float,
            rs: ActionHandler?,
            flags: Int
        ): Label {
            // Bits 1, 4, 0x80 and 0x100 are not read here, so c, i, f2 and f3 always reach the
            // Label unchanged; the weight is always 400.
            val style = if ((flags and 2) != 0) null else am
            val textSize = if ((flags and 8) != 0) Scale.of(Spacing.medium) else f
            val shadow = if ((flags and 0x10) != 0) null else de
            val lineHeight = if ((flags and 0x20) != 0) null else f1
            val lines = if ((flags and 0x40) != 0) null else k
            val handler = if ((flags and 0x200) != 0) null else rs
            val element = Label(
                c, style, textSize, i, 400, 0.0f, lineHeight, null, lines, f2, f3, 0.0f, 0.0f, false, false, false,
                null, false, shadow, false, handler, null, 5765248
            )
            return element
        }

        @JvmStatic
        fun textOf(c: String): Label {
            // Builds through buildPlainKeyedText with no handler, so the result uses the medium
            // size and no line limits.
            val companionComp = Label.factory.buildPlainKeyedText(c, null)
            return companionComp
        }

        @JvmStatic
        fun textWithDefaults(s: String): Label {
            val factory = Label.factory
            val textSize = Scale.of(Spacing.large)
            val padding = Padding.standard
            val primaryLabel = buildText(
                factory, s, null, R.color.mineshaft_to_alice_blue, textSize, null, null, null, padding, padding, null,
                114
            )
            return primaryLabel
        }

        @JvmStatic
        fun buildSimpleText(c: String?, am: TextStyle?, k: Int?, flags: Int): Label {
            // The caller's bits 1, 2 and 4 null the text, style and line count; mask 568 then sets
            // the medium size and drops shadow, line height and handler while keeping k.
            val result = buildText(
                Label.factory, if ((flags and 1) != 0) null else c, if ((flags and 2) != 0) null else am,
                R.color.mineshaft_to_alice_blue, 0.0f, null, null, if ((flags and 4) != 0) null else k, 0.0f, 0.0f,
                null, 568
            )
            return result
        }

        @JvmStatic
        fun buildLabel(
            uu: UiComponentFactory,
            c: String?,
            am: TextStyle?,
            i: Int,
            z: Boolean,
            t: Int?,
            t1: Int?,
            f: Float,
            rs: ActionHandler?,
            flags: Int
        ): Label {
            // Size and line height are always medium and normal here whatever is passed; only the
            // masked fields, the colour and f come from the caller.
            val style = if ((flags and 2) != 0) null else am
            val textSize = Scale.of(Spacing.medium)
            val color = if ((flags and 8) != 0) R.color.mineshaft_to_alice_blue else i
            val lineHeight = Scale.of(LineHeights.normal)
            val allCaps = if ((flags and 0x80) != 0) false else z
            val maxLines = if ((flags and 0x100) != 0) null else t
            val lines = if ((flags and 0x200) != 0) null else t1
            val handler = if ((flags and 0x1000) != 0) null else rs
            val element = Label(
                c, style, textSize, color, 400, 0.0f, lineHeight, maxLines, lines, f, 0.0f, 0.0f, 0.0f, false, true,
                allCaps, null, false, null, false, handler, null, 6240256
            )
            return element
        }

        @JvmStatic
        fun buildSizedLabel(c: String?, i: Int, am: TextStyle?, t: Int?, t1: Int?, flags: Int): Label {
            // The caller's bits pick style, colour and both line limits; mask 244 keeps those
            // values and only forces allCaps off.
            return buildLabel(
                Label.factory, c, if ((flags and 4) != 0) null else am,
                if ((flags and 2) != 0) R.color.mineshaft_to_alice_blue else i, false,
                if ((flags and 8) != 0) null else t, if ((flags and 0x10) != 0) null else t1, 0.0f, null, 244
            )
        }

        @JvmStatic
        fun createButtonItem(
            id: ItemId,
            dk: Int,
            appWidget: String,
            remoteViewsService: String?,
            imagePicker: TextStyle?,
            f3: String?,
            f4: String?,
            vHalfHeight: ActionHandler,
            flags: Int
        ): ListEntry {
            // Unlike createTitledItem, the icon is a plain IconItem, the colour differs, the
            // boolean passed on is true and both spacing values are Padding.compact.
            val padding = Padding.compact
            val subtitle = if ((flags and 8) != 0) null else remoteViewsService
            val style = if ((flags and 0x10) != 0) null else imagePicker
            val defaultRepresentation2 = IconItem(dk)
            val listEntry = createListEntry(
                id, defaultRepresentation2, appWidget, subtitle, style, f3, f4, R.color.orient_to_daintree, true,
                padding, padding, vHalfHeight
            )
            return listEntry
        }

        @JvmStatic
        fun buildStyledText(
            uu: UiComponentFactory,
            c: String?,
            am: TextStyle?,
            f: Float,
            i: Int,
            t: Int,
            f3: Float,
            f4: Float,
            k: Int?,
            f5: Float,
            lineSpacingMultiplier: Float,
            lineSpacingExtra: Float,
            f8: Float,
            addMaterialEllipsize: Boolean,
            addExtraSpacing: Boolean,
            paddingTop: Int?,
            paddingBottom: Boolean,
            paddingStart: DecorationShadow?,
            paddingEnd: Boolean,
            setAllCapsIfMaterial: ActionHandler?,
            map: Map<*, *>?,
            flags: Int
        ): Label {
            // Each bit from 1 up to 0x100000 replaces one argument with a fixed default; bit
            // 0x2000 is not read, and the Label always receives true in its fifteenth slot.
            val text = if ((flags and 1) != 0) null else c
            val style = if ((flags and 2) != 0) null else am
            val textSize = if ((flags and 4) != 0) Scale.of(Spacing.regular) else f
            val color = if ((flags and 8) != 0) R.color.dust_grey_to_tower_grey else i
            val weight = if ((flags and 0x10) != 0) 400 else t
            val letterSpacing = if ((flags and 0x20) != 0) 0.0f else f3
            val lineHeight = if ((flags and 0x40) != 0) Scale.of(LineHeights.normal) else f4
            val lines = if ((flags and 0x80) != 0) null else k
            val multiplier = if ((flags and 0x100) != 0) Padding.standard else f5
            val extra = if ((flags and 0x200) != 0) Padding.standard else lineSpacingMultiplier
            val top = if ((flags and 0x400) != 0) 0.0f else lineSpacingExtra
            val bottom = if ((flags and 0x800) != 0) 0.0f else f8
            val ellipsize = if ((flags and 0x1000) != 0) false else addMaterialEllipsize
            val extraSpacing = if ((flags and 0x4000) != 0) false else addExtraSpacing
            val maxWidth = if ((flags and 0x8000) != 0) null else paddingTop
            val bottomFlag = if ((flags and 0x10000) != 0) false else paddingBottom
            val shadow = if ((flags and 0x20000) != 0) null else paddingStart
            val endFlag = if ((flags and 0x40000) != 0) false else paddingEnd
            val handler = if ((flags and 0x80000) != 0) null else setAllCapsIfMaterial
            val links = if ((flags and 0x100000) != 0) null else map
            val element = Label(
                text, style, textSize, color, weight, letterSpacing, lineHeight, null, lines, multiplier, extra, top,
                bottom, ellipsize, true, extraSpacing, maxWidth, bottomFlag, shadow, endFlag, handler, links, 65664
            )
            return element
        }

        /**
         * Mask 2096372 keeps text and the botticelli colour, and bits 0x100 and 0x200 are clear,
         * so Padding.standard reaches both spacing slots.
         */
        @JvmStatic
        fun buildMutedText(c: String?, am: TextStyle?, flags: Int): Label {
            val factory = Label.factory
            val style = if ((flags and 2) != 0) null else am
            val padding = Padding.standard
            return buildStyledText(
                factory, c, style, 0.0f, R.color.botticelli_to_tower_grey, 0, 0.0f, 0.0f, null, padding, padding,
                0.0f, 0.0f, false, false, null, false, null, false, null, null, 2096372
            )
        }

        @JvmStatic
        fun buildMutedCaptionText(c: String?, am: TextStyle?, k: Int?, rs: ActionHandler?, flags: Int): Label {
            // The caller's bits 0x20 and 0x40 switch the two spacing slots from 0.0f to
            // Padding.standard; mask 1571936 keeps those slots and also keeps the line count and
            // handler.
            return buildStyledText(
                Label.factory, if ((flags and 1) != 0) null else c, if ((flags and 2) != 0) null else am,
                Scale.of(Spacing.small), R.color.botticelli_to_tower_grey, 400, 0.0f, 0.0f,
                if ((flags and 0x10) != 0) null else k,
                if ((flags and 0x20) != 0) Padding.standard else 0.0f,
                if ((flags and 0x40) != 0) Padding.standard else 0.0f, 0.0f, 0.0f, false, false, null, false,
                null, false, if ((flags and 0x80) != 0) null else rs, null, 1571936
            )
        }

        @JvmStatic
        fun buildMappedText(
            uu: UiComponentFactory,
            c: String?,
            am: TextStyle?,
            f: Float,
            k: Int?,
            z: Boolean,
            i: Int,
            z1: Boolean,
            map: LinkedHashMap<*, *>?,
            flags: Int
        ): Label {
            // After this method's own masking, mask 769076 passes text, style, colour, line
            // height, line count, extra spacing, end flag and links through unchanged, zeroes both
            // spacing slots and defaults the rest.
            val text = if ((flags and 1) != 0) null else c
            val style = if ((flags and 2) != 0) null else am
            val lineHeight = if ((flags and 4) != 0) Scale.of(LineHeights.normal) else f
            val lines = if ((flags and 8) != 0) null else k
            val extraSpacing = if ((flags and 0x10) != 0) false else z
            val color = if ((flags and 0x20) != 0) R.color.dust_grey_to_tower_grey else i
            val endFlag = if ((flags and 0x40) != 0) false else z1
            val links = if ((flags and 0x80) != 0) null else map
            return buildStyledText(
                uu, text, style, 0.0f, color, 0, 0.0f, lineHeight, lines, 0.0f, 0.0f, 0.0f, 0.0f, false,
                extraSpacing, null, false, null, endFlag, null, links, 769076
            )
        }

        @JvmStatic
        fun buildCaptionText(
            c: String?,
            am: TextStyle?,
            i: Int,
            k: Int?,
            k1: Int?,
            rs: ActionHandler?,
            flags: Int
        ): Label {
            // Mask 1539104 keeps text, style, small size, colour, weight 400, compact line height,
            // line count, max width and handler, and zeroes letter spacing and both spacing slots.
            val factory = Label.factory
            val text = if ((flags and 1) != 0) null else c
            val style = if ((flags and 2) != 0) null else am
            val textSize = Scale.of(Spacing.small)
            val lines = if ((flags and 0x20) != 0) null else k
            val maxWidth = if ((flags and 0x40) != 0) null else k1
            val handler = if ((flags and 0x80) != 0) null else rs
            return buildStyledText(
                factory, text, style, textSize, if ((flags and 8) != 0) R.color.dust_grey_to_tower_grey else i, 400,
                0.0f, Scale.of(LineHeights.compact), lines, 0.0f, 0.0f, 0.0f, 0.0f, false, false, maxWidth, false,
                null, false, handler, null, 1539104
            )
        }

        @JvmStatic
        fun buildDecoratedText(
            uu: UiComponentFactory,
            c: String?,
            am: TextStyle?,
            de: DecorationShadow?,
            z: Boolean,
            t: AttributeMap?,
            flags: Int
        ): Label {
            // Mask 913080 forces the colour to dust grey and the weight to 400, keeps the shadow,
            // ellipsize flag and attributes, and keeps Padding.standard only in the first spacing
            // slot.
            val text = if ((flags and 1) != 0) null else c
            val style = if ((flags and 2) != 0) null else am
            val textSize = Scale.of(Spacing.small)
            val shadow = if ((flags and 8) != 0) null else de
            val ellipsize = if ((flags and 0x10) != 0) false else z
            val lineHeight = Scale.of(LineHeights.compact)
            val padding = Padding.standard
            val attributes = if ((flags and 0x80) != 0) null else t
            return buildStyledText(
                uu, text, style, textSize, 0, 0, 0.0f, lineHeight, null, padding, 0.0f, 0.0f, 0.0f, ellipsize,
                false, null, false, shadow, false, null, attributes, 913080
            )
        }

        /** [c] drawn in the link colour of the link buttons. */
        @JvmStatic
        fun buildLinkText(c: String): Label = buildStyledText(
            Label.factory, c, null, 0.0f, R.color.pizzaz_to_carrot_orange, 0, 0.0f, 0.0f, null,
            0.0f, 0.0f, 0.0f, 0.0f, false, false, null, false, null,
            false, null, null, 2097140
        )

        @JvmStatic
        fun buildSecondaryText(c: String?, f: Float, flags: Int): Label {
            // Mask 2096372 keeps the computed spacing value, so the caller's bit 8 alone decides
            // between f and Padding.standard.
            return buildStyledText(
                Label.factory, c, null, 0.0f, R.color.dust_grey_to_tower_grey, 0, 0.0f, 0.0f, null,
                if ((flags and 8) != 0) Padding.standard else f, 0.0f, 0.0f, 0.0f, false, false, null, false, null,
                false, null, null, 2096372
            )
        }

        @JvmStatic
        fun buildSmallText(appWidget: String): Label {
            // Mask 2096364 keeps only the text and weight 500; style is nulled and both spacing
            // slots take the passed 0.0f.
            return buildStyledText(
                Label.factory, appWidget, null, 0.0f, 0, 500, 0.0f, 0.0f, null, 0.0f, 0.0f, 0.0f, 0.0f, false, false,
                null, false, null, false, null, null, 2096364
            )
        }

        @JvmStatic
        fun buildColoredText(i: Int, c: String): Label {
            val textSize = Scale.of(Spacing.regular)
            val lineHeight = Scale.of(LineHeights.compact)
            // Builds the Label directly with a single line; buildAccentText does the same with the
            // larger size.
            return Label(
                c, null, textSize, i, 400, 0.0f, lineHeight, null, 1, 0.0f, 0.0f, 0.0f, 0.0f, false, false, false,
                null, false, null, false, null, null, 6289536
            )
        }

        @JvmStatic
        fun buildAccentText(i: Int, c: String): Label {
            val applied = Scale.of(Spacing.larger)
            val to = Scale.of(LineHeights.compact)
            val bonus = Label(
                c, null, applied, i, 400, 0.0f, to, null, 1, 0.0f, 0.0f, 0.0f, 0.0f, false, false, false, null,
                false, null, false, null, null, 6289536
            )
            return bonus
        }

        @JvmStatic
        fun buildIconText(
            uu: UiComponentFactory,
            dk: IconItem,
            re: Label,
            f: Float,
            f3: Float,
            f4: Float,
            f5: Float,
            z: Boolean,
            t: Int?,
            flags: Int
        ): IconFactoryResult {
            val topMargin = if ((flags and 4) != 0) Padding.standard else f
            val iconSize = if ((flags and 8) != 0) Padding.standard else f3
            val stacked = if ((flags and 0x10) != 0) 0.0f else f4
            val leftMargin = if ((flags and 0x20) != 0) 0.0f else f5
            val flag = if ((flags and 0x40) != 0) false else z
            val gap = if ((flags and 0x80) != 0) null else t
            val iconFactoryResult = IconFactoryResult(dk, re, topMargin, iconSize, flag, stacked, leftMargin, gap)
            return iconFactoryResult
        }

        @JvmStatic
        fun buildSanitizedText(uu: UiComponentFactory, c: String, f: Int, z: Boolean): Label {
            val letterSpacing = Scale.of(LetterSpacings.wide)
            val text = TextFunctions.formatText(c)
            val textSize = Scale.of(Spacing.regular)
            val lineHeight: Float? = Scale.of(LineHeights.normal)
            val label = Label(
                text, null, textSize, f, 500, letterSpacing, lineHeight, null, null, 0.0f, 0.0f, 0.0f, 0.0f, false, z,
                false, null, false, null, false, null, null, 6273152
            )
            return label
        }

        @JvmStatic
        fun buildHighlightText(c: String): Label {
            // Delegates to buildOrangeText with true as the flag.
            return Label.factory.buildOrangeText(c, true)
        }

        @JvmStatic
        fun createListEntry(
            id: Serializable,
            dk: IconItem,
            appWidget: String,
            remoteViewsService: String?,
            imagePicker: TextStyle?,
            f3: String?,
            f4: String?,
            styledAnimatorState: Int,
            linksOverride: Boolean,
            linkColorOverride: Float,
            vHalfWidth: Float,
            rs: ActionHandler
        ): ListEntry {
            val factory = Label.factory
            val auxTitle = textOf(appWidget)
            // Mask 2097148 keeps only the subtitle text and style, so a null subtitle yields a
            // Label with null text instead of no Label.
            val auxContent = buildStyledText(
                factory, remoteViewsService, imagePicker, 0.0f, 0, 0, 0.0f, 0.0f, null, 0.0f, 0.0f, 0.0f, 0.0f, false,
                false, null, false, null, false, null, null, 2097148
            )
            // The orange info label and the outline button are created only when their strings are
            // non-null; otherwise the entry receives null for them.
            val auxInfo = if (f4 != null) factory.buildOrangeText(f4, true) else null
            val buttonState = if (f3 != null) ComponentFactory.createOutlineButton(f3, false, true, null, null) else null
            val listEntry = ListEntry(
                id, dk, auxTitle, auxContent, auxInfo, buttonState, styledAnimatorState, linksOverride,
                linkColorOverride, vHalfWidth, rs
            )
            return listEntry
        }

        @JvmStatic
        fun buildIconLabel(i: Int, c: String): IconFactoryResult {
            val padding = Padding.standard
            // Padding.standard is used for both size arguments of buildIconWithText.
            val result = IconFactoryResult.factory.buildIconWithText(i, c, false, padding, padding)
            return result
        }
    }
}
