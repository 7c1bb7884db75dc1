/*
 * Gathers unrelated roles behind one class: it copies byte ranges, places Compose children, scales
 * content to fit, parses card account ranges, reads package signatures, and creates crypto
 * engines, continuations and Gson containers. Wherever behaviour differs, the kind field picks the
 * branch: getInstance, construct and toString switch on it, and the two secondary constructors fix
 * it to 11 and 2. In the companion object, the thin button wrappers fill defaults and delegate to
 * createButton, createTextButton, createActionButton or createCallbackButton. Those four, along
 * with createOutlineButton and createDefaultButton, call the ButtonState constructor directly.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import com.ralletix.spareroomuk.R
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayDeque
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import org.json.JSONObject
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.subtle.EngineWrapper
import com.google.gson.internal.ObjectConstructor
import com.stripe.android.core.model.StripeJsonUtils
import com.stripe.android.core.model.parsers.ModelJsonParser
import com.stripe.android.model.AccountRange
import com.stripe.android.model.BinRange
import com.stripe.android.stripe3ds2.observability.ErrorReporter
import com.stripe.android.stripe3ds2.security.MessageTransformer
import com.stripe.android.stripe3ds2.transaction.ChallengeRequestExecutor
import com.ralletix.model.business.Picture

/**
 * kind is the only state and never changes. The shown branches react only to 27, 15, 4 and 13, and
 * every other value takes the default path.
 */
open class ComponentFactory(val kind: Int) : ByteRangeSource,
    Arrangement.Horizontal, ContentScale, ModelJsonParser<AccountRange>, EngineWrapper<Any>, SuccessContinuation<Any?, Boolean>, ObjectConstructor<Any> {

    /**
     * The three arguments are ignored and kind becomes 11, which matches no case. So getInstance
     * yields a Mac, construct a TreeMap and toString the inherited text.
     */
    constructor(messageTransformer: MessageTransformer, errorReporter: ErrorReporter, creqExecutorConfig: ChallengeRequestExecutor.Config) : this(11)

    /**
     * kind becomes 2, which also falls through to every default branch.
     */
    constructor(context: Context) : this(2) {
        // Only touched, the application context is not kept
        context.applicationContext
    }

    /**
     * Returns a new array holding input[offset until offset + count]. For example, input [1, 2, 3,
     * 4, 5] with offset 1 and count 3 gives [2, 3, 4]. A negative count throws
     * NegativeArraySizeException, and a range past input.size throws from System.arraycopy.
     */
    override fun copyRange(input: ByteArray, offset: Int, count: Int): ByteArray {
        val output = ByteArray(count)
        System.arraycopy(input, offset, output, 0, count)
        return output
    }

    /**
     * Only Ltr takes the start-placing call, which needs no totalSize. Every other direction takes
     * the end-placing call with totalSize, and the two calls pass opposite boolean flags.
     */
    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
        if (layoutDirection == LayoutDirection.Ltr) {
            ArrangementPlacement.placeLeftOrTop(sizes, outPositions, false)
        } else {
            ArrangementPlacement.placeRightOrBottom(totalSize, sizes, outPositions, true)
        }
    }

    /**
     * Uses the smaller of the width and height ratios on both axes, so the source fits inside the
     * destination with its aspect kept. For example, a 200x100 source into a 100x100 destination
     * gives ratios 0.5 and 1.0, so both axes scale by 0.5. A zero source side gives Infinity or
     * NaN instead of throwing.
     */
    override fun computeScaleFactor(source: Size, destination: Size): ScaleFactor {
        val min: Float =
            java.lang.Math.min(destination.width / source.width, destination.height / source.height)
        return ScaleFactor(min, min)
    }

    /**
     * Delegates to parseCardRange, so its null rules apply here too.
     */
    override fun parse(value: JSONObject): AccountRange? {
        return ComponentFactory.parseCardRange(value)
    }

    /**
     * Throws NameNotFoundException for an unknown package. The returned array is nullable, so
     * callers must check it.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        val packageInfo = packageManager.getPackageInfo(packageName, 64)
//noinspection deprecation
        return packageInfo.signatures
    }

    /**
     * kind 27 creates a Cipher and any other kind a Mac. With a null provider the JCA picks the
     * first provider that supports the algorithm. NoSuchPaddingException can only come from the
     * Cipher branch.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        when (kind) {
            27 -> {
                return if (provider == null) Cipher.getInstance(algorithm)
                else Cipher.getInstance(algorithm, provider)
            }
            else -> {
                return if (provider == null) Mac.getInstance(algorithm)
                else Mac.getInstance(algorithm, provider)
            }
        }
    }

    /**
     * Ignores the previous result and always continues with a completed task holding true.
     */
    override fun then(value: Any?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /**
     * Returns a new empty container on each call: an ArrayDeque for kind 15, otherwise a TreeMap.
     * The TreeMap uses natural ordering, so its keys must be mutually Comparable.
     */
    override fun construct(): Any {
        when (kind) {
            15 -> {
                return ArrayDeque<Any>()
            }
            else -> {
                return TreeMap<Any, Any>()
            }
        }
    }

    /**
     * Only kinds 4 and 13 have fixed labels; all other kinds use the inherited toString.
     */
    override fun toString(): String {
        when (kind) {
            4 -> {
                return "Arrangement#Start"
            }
            13 -> {
                return "Empty"
            }
        }
        return super.toString()
    }

    /**
     * Calls createTextButton with forceLine true and hasBorder false, so the border is transparent
     * with width 0. It never loads and has no end icon.
     */
    fun createTextButtonWithIcon(text: String, startIcon: IconItem, key: ActivityResult): ButtonState {
        return createTextButton(
            text,
            R.color.dust_grey_to_tower_grey,
            startIcon,
            null,
            false,
            Padding.horizontal,
            true,
            false,
            false,
            R.color.transparent,
            key
        )
    }

    /**
     * Passes vertical padding 0 and no action, end icon or border colour, so the border width is
     * 0. Since enabled keeps its default of true, the label is active unless isLoading is set.
     */
    fun createCallbackTextButton(text: String, isLoading: Boolean, key: ActivityResult): ButtonState {
        return createCallbackButton(
            text,
            isLoading,
            Padding.horizontal,
            0.0f,
            false,
            null,
            null,
            null,
            key
        )
    }

    companion object {
        /**
         * Background and the fourth colour are fixed, elevation fills the ninth ButtonState slot
         * and hideTitle the thirteenth.
         */
        @JvmStatic
        fun createButton(
            title: String?,
            startIcon: IconItem?,
            isLoading: Boolean,
            hasBorder: Boolean,
            elevation: Float,
            hideTitle: Boolean,
            key: ActivityResult
        ): ButtonState {
            // A null title gives no label at all. Otherwise the label is enabled only while not
            // loading.
            val label: Label? =
                if (title != null) Label.factory.buildGreyText(title, !isLoading) else null
            val icon: CircularProgressItem? =
                if (isLoading) CircularProgressItem(R.color.dust_grey_to_tower_grey, StrokeWidths.standard, CornerSizes.large, false, false, 24) else null
            return ButtonState(
                startIcon,
                label,
                R.color.gallery_to_outer_space,
                R.color.alto_to_blue_charcoal,
                icon,
                if (hasBorder) R.color.alto_to_outer_space else R.color.transparent,
                if (hasBorder) Spacing.borderWidth else 0.0F,
                0.0f,
                elevation,
                true, null, null,
                hideTitle, key
            )
        }
        /**
         * By default the button is bordered, not loading and shows its title, with
         * Padding.horizontal as elevation.
         */
        @JvmStatic
        fun createIconButton(title: String?, startIcon: IconItem?, isLoading: Boolean = false, hasBorder: Boolean = true, elevation: Float = Padding.horizontal, key: ActivityResult): ButtonState {
            return createButton(title, startIcon, isLoading, hasBorder, elevation, false, key)
        }
        @JvmStatic
        fun createStartIconButton(startIcon: IconItem, key: ActivityResult): ButtonState {
            // Shows only the icon: there is no label, no border, and hideTitle is true.
            return createButton(null, startIcon, false, false, Padding.horizontal, true, key)
        }
        /**
         * The advert details screen's arguments, by the meaning callers pass: the advert, whether it
         * is offered, whether the other type is tried when it is not found, whether it was opened
         * from a list (and so marked viewed), and the picture shown while it loads.
         */
        @JvmStatic
        fun createAdvertRequest(
            advertId: String,
            isSimilar: Boolean,
            isConnectedToInternet: Boolean = false,
            currentPage: Boolean = false,
            parent: Picture? = null,
            isLoading: Boolean = false
        ): AdvertArgs {
            // origin is always "search", promotion is off and searchId is null. currentPage feeds
            // both openedFromList and shouldMarkViewed, so the two always match.
            return AdvertArgs(
                origin = "search",
                advertId = advertId,
                showPromotion = false,
                offered = isSimilar,
                searchId = null,
                retryWithOtherType = isConnectedToInternet,
                openedFromList = currentPage,
                shouldMarkViewed = currentPage,
                picture = parent
            )
        }
        @JvmStatic
        fun createTextButton(
            text: String,
            textColor: Int = R.color.dust_grey_to_tower_grey,
            startIcon: IconItem? = null,
            endIcon: IconItem? = null,
            isLoading: Boolean = false,
            horizontalPadding: Float = Padding.horizontal,
            forceLine: Boolean = false,
            hasBorder: Boolean = true,
            hideTitle: Boolean = false,
            backgroundColor: Int = R.color.transparent,
            key: ActivityResult
        ): ButtonState {
            // The text is sanitized in textColor and enabled only while not loading. The spinner
            // reuses textColor, and the callback slot is always null.
            val label: Label =
                UiComponentFactory.buildSanitizedText(Label.factory, text, textColor, !isLoading)
            val icon: CircularProgressItem? =
                if (isLoading) CircularProgressItem(textColor, StrokeWidths.standard, CornerSizes.regular, false, false, 24) else null
            return ButtonState(
                startIcon,
                label,
                backgroundColor,
                R.color.tower_grey,
                icon,
                if (hasBorder) R.color.alto_to_outer_space else R.color.transparent,
                if (hasBorder) Spacing.borderWidth else 0.0F,
                0.0f,
                horizontalPadding,
                forceLine,
                null,
                endIcon,
                hideTitle,
                key
            )
        }
        /**
         * Keeps createTextButton's colours and border but sets forceLine to true.
         */
        @JvmStatic
        fun createLinkButton(
            text: String,
            startIcon: IconItem? = null,
            endIcon: IconItem? = null,
            isLoading: Boolean = false, key: ActivityResult
        ): ButtonState {
            return createTextButton(
                text,
                R.color.dust_grey_to_tower_grey,
                startIcon,
                endIcon,
                isLoading,
                Padding.horizontal,
                true,
                true,
                false,
                R.color.transparent,
                key
            )
        }
        /**
         * This is the only builder here whose key may be null. Its border is always transparent
         * with width 0, its vertical padding is Padding.vertical, and it sets no action or end
         * icon.
         */
        @JvmStatic
        fun createOutlineButton(
            text: String,
            isLoading: Boolean = false,
            forceLine: Boolean = false,
            startIcon: IconItem? = null, key: ActivityResult?
        ): ButtonState {
            return ButtonState(
                startIcon,
                Label.factory.buildSwampText(text, !isLoading),
                R.color.pizzaz_to_carrot_orange,
                R.color.white_to_swamp,
                if (isLoading) CircularProgressItem(R.color.white_to_swamp, StrokeWidths.standard, CornerSizes.regular, false, false, 24) else null,
                R.color.transparent,
                0.0f,
                Padding.vertical,
                Padding.horizontal,
                forceLine,
                null,
                null,
                false,
                key
            )
        }
        /**
         * onAction fills the callback slot. Colours match createOutlineButton, but vertical
         * padding is 0 and the border is always transparent with width 0.
         */
        @JvmStatic
        fun createActionButton(
            text: String,
            isLoading: Boolean,
            forceLine: Boolean,
            startIcon: IconItem?,
            hasBorder: Boolean,
            onAction: ClickAction?, key: ActivityResult
        ): ButtonState {
            return ButtonState(
                startIcon,
                Label.factory.buildSwampText(text, !isLoading),
                R.color.pizzaz_to_carrot_orange,
                R.color.white_to_swamp,
                if (isLoading) CircularProgressItem(R.color.white_to_swamp, StrokeWidths.standard, CornerSizes.regular, false, false, 24) else null,
                R.color.transparent,
                0.0f,
                0.0f,
                Padding.horizontal,
                forceLine,
                onAction,
                null,
                hasBorder,
                key
            )
        }
        @JvmStatic
        fun createTextOnlyButton(
            title: String,
            isLoading: Boolean = false,
            forceLine: Boolean = false,
            startIcon: IconItem? = null, key: ActivityResult
        ): ButtonState {
            // Builds an action button with hasBorder false and no action.
            return createActionButton(
                title,
                isLoading,
                forceLine,
                startIcon,
                false,
                null, key
            )
        }
        @JvmStatic
        fun createPlainTextButton(text: String, key: ActivityResult): ButtonState {
            return createTextOnlyButton(text, false, true, null, key)
        }
        @JvmStatic
        fun createLabelButton(
            text: String,
            startIcon: IconItem?,
            isLoading: Boolean = false, key: ActivityResult
        ): ButtonState {
            // Builds an action button with forceLine and hasBorder both true, and no action.
            return createActionButton(
                text,
                isLoading,
                true,
                startIcon,
                true,
                null, key
            )
        }
        /**
         * The label is enabled only when the button is not loading and enabled is true. A null
         * borderColor gives a transparent border of width 0, while any colour adds
         * Spacing.borderWidth. There is never a start icon.
         */
        @JvmStatic
        fun createCallbackButton(
            title: String,
            isLoading: Boolean = false,
            horizontalPadding: Float = Padding.horizontal,
            verticalPadding: Float = Padding.vertical,
            forceLine: Boolean = false,
            onAction: ClickAction? = null,
            endIcon: IconItem? = null,
            borderColor: Int? = null, key: ActivityResult,
            enabled: Boolean = true,
            alignment: androidx.compose.ui.Alignment.Horizontal? = null
        ): ButtonState {
            return ButtonState(
                null,
                Label.factory.buildOrangeText(title, !isLoading && enabled),
                R.color.transparent,
                R.color.tower_grey,
                if (isLoading) CircularProgressItem(
                    R.color.pizzaz_to_carrot_orange,
                    StrokeWidths.standard,
                    CornerSizes.regular,
                    false, false, 24
                ) else null,
                borderColor ?: R.color.transparent,
                if (borderColor != null) Spacing.borderWidth else 0.0F,
                verticalPadding,
                horizontalPadding,
                forceLine,
                onAction,
                endIcon,
                false,
                key
            )
        }
        /**
         * This is the only builder here whose spinner uses StrokeWidths.thick. The border is
         * transparent with width 0, and there are no action or icons.
         */
        @JvmStatic
        fun createDefaultButton(
            text: String,
            isLoading: Boolean,
            forceLine: Boolean, key: ActivityResult
        ): ButtonState {
            return ButtonState(
                null,
                UiComponentFactory.buildSanitizedText(Label.factory, text, R.color.orient_to_swamp, !isLoading),
                R.color.white_to_alice_blue,
                R.color.jelly_bean_to_mirage,
                if (isLoading)
                    CircularProgressItem(R.color.orient_to_swamp, StrokeWidths.thick, CornerSizes.regular, false, false, 24) else null,
                R.color.transparent,
                0.0f,
                0.0f,
                Padding.horizontal,
                forceLine,
                null,
                null,
                false,
                key
            )
        }
        @JvmStatic
        fun createShape(): Shape {
            return Shape(Spacing.shapeWidth, R.color.pizzaz_to_carrot_orange, 1, Spacing.shapeRadius)
        }
        /**
         * Returns null unless high, low and pan_length are present and brand matches a BrandInfo
         * brandName exactly; an unknown or missing brand also gives null. country is optional. The
         * has() check keeps a missing pan_length null, but a present value that is not a number
         * becomes 0 through optInt. Given valid low and high strings, pan_length 16 and a known
         * brand, the result is an AccountRange whose BinRange runs from low to high with length
         * 16.
         */
        @JvmStatic
        fun parseCardRange(json: JSONObject): AccountRange? {
            val accountRangeHigh = StripeJsonUtils.optString(json, "account_range_high")
            val accountRangeLow = StripeJsonUtils.optString(json, "account_range_low")
            val panLength = if (!json.has("pan_length")) null else json.optInt("pan_length")
            val brandName = StripeJsonUtils.optString(json, "brand")
            val brand: AccountRange.BrandInfo? = AccountRange.BrandInfo.values().find { it.brandName == brandName }
            return if (accountRangeHigh != null && accountRangeLow != null && panLength != null && brand != null)
                AccountRange(
                    BinRange(accountRangeLow, accountRangeHigh),
                    panLength,
                    brand,
                    StripeJsonUtils.optString(json, "country")
                )
            else null
        }
    }
}
