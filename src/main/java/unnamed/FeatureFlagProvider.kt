package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ralletix.spareroomuk.R
import unnamed.ActivityResult as Tappable

/**
 * Serves one flag chosen by flagId, and also acts as a no-op session handler, an empty lookup
 * source and a reader of ValueEntry items.
 */
class FeatureFlagProvider(
    val flagId: Int,
) : FinancialConnectionsSessionHandler, LookupSource, EntryReader, FlagValueSupplier {

    /**
     * Accepts any parameters, including a null setupIntentId, and never throws.
     */
    override fun validateSessionParams(
        financialConnectionsSessionClientSecret: String,
        publishableKey: String,
        setupIntentId: String?,
    ) {
        // Do nothing.
    }

    /**
     * Never resolves a key; every lookup returns null.
     */
    override fun lookup(key: LookupKey): Any? = null

    /**
     * Accepts only ValueEntry; any other item throws ClassCastException.
     */
    override fun numberOf(item: Any): Int = (item as ValueEntry).number

    override fun flagOf(item: Any): Boolean = (item as ValueEntry).flag

    override val flagValue: Any?
        get() = when (flagId) {
            7 -> {
                // Ids 7, 8, 12, 24, 25, 27 and 28 yield a Boolean; a stored value of another type
                // fails the cast with ClassCastException.
                FlagsForId7Holder.instance.get() as FlagsForId7
                FlagsForId7.flagForId7.read() as Boolean
            }
            8 -> {
                FlagsForId8Holder.instance.get() as FlagsForId8
                FlagsForId8.flagForId8.read() as Boolean
            }
            9 -> {
                // Ids 9, 10, 11, 17 and 18 are stored as Long but handed out as Int, so a stored
                // value above Int.MAX_VALUE wraps silently.
                SharedFlagsHolder.instance.get() as SharedFlags
                (SharedFlags.flagForId9.read() as Long).toInt()
            }
            10 -> {
                SharedFlagsHolder.instance.get() as SharedFlags
                (SharedFlags.flagForId10.read() as Long).toInt()
            }
            11 -> {
                SharedFlagsHolder.instance.get() as SharedFlags
                (SharedFlags.flagForId11.read() as Long).toInt()
            }
            12 -> {
                FlagsForId12Holder.instance.get() as FlagsForId12
                FlagsForId12.flagForId12.read() as Boolean
            }
            13 -> {
                // Ids 13, 14, 15, 16, 19 and 21 keep the full Long, so callers must expect a Long
                // and not an Int for these ids.
                SharedFlagsHolder.instance.get() as SharedFlags
                SharedFlags.flagForId13.read() as Long
            }
            14 -> {
                SharedFlagsHolder.instance.get() as SharedFlags
                SharedFlags.flagForId14.read() as Long
            }
            15 -> {
                SharedFlagsHolder.instance.get() as SharedFlags
                SharedFlags.flagForId15.read() as Long
            }
            16 -> {
                SharedFlagsHolder.instance.get() as SharedFlags
                SharedFlags.flagForId16.read() as Long
            }
            17 -> {
                FlagsForId17Holder.instance.get() as FlagsForId17
                (FlagsForId17.flagForId17.read() as Long).toInt()
            }
            18 -> {
                SharedFlagsHolder.instance.get() as SharedFlags
                (SharedFlags.flagForId18.read() as Long).toInt()
            }
            19 -> {
                SharedFlagsHolder.instance.get() as SharedFlags
                SharedFlags.flagForId19.read() as Long
            }
            20 -> {
                // Ids 20 and 26 share one holder and differ only in the flag they read.
                FlagsForIds20And26Holder.instance.get() as FlagsForIds20And26
                FlagsForIds20And26.flagForId20.read() as Boolean
            }
            21 -> {
                SharedFlagsHolder.instance.get() as SharedFlags
                SharedFlags.flagForId21.read() as Long
            }
            22 -> {
                SharedFlagsHolder.instance.get() as SharedFlags
                // Ids 22 and 23 are the only nullable results; a stored null reaches the caller as
                // null.
                SharedFlags.flagForId22.read() as String?
            }
            23 -> {
                SharedFlagsHolder.instance.get() as SharedFlags
                SharedFlags.flagForId23.read() as String?
            }
            24 -> {
                FlagsForId24Holder.instance.get() as FlagsForId24
                FlagsForId24.flagForId24.read() as Boolean
            }
            25 -> {
                FlagsForId25Holder.instance.get() as FlagsForId25
                FlagsForId25.flagForId25.read() as Boolean
            }
            26 -> {
                FlagsForIds20And26Holder.instance.get() as FlagsForIds20And26
                FlagsForIds20And26.flagForId26.read() as Boolean
            }
            27 -> {
                FlagsForId27Holder.instance.get() as FlagsForId27
                FlagsForId27.flagForId27.read() as Boolean
            }
            28 -> {
                FlagsForId28Holder.instance.get() as FlagsForId28
                FlagsForId28.flagForId28.read() as Boolean
            }
            else -> {
                // Any id outside 7 to 28 falls back to the default Boolean flag instead of
                // failing.
                DefaultFlagsHolder.instance.get() as DefaultFlagsImpl
                DefaultFlagsImpl.defaultEnabled.read() as Boolean
            }
        }

    companion object {

        /** A section header with [text] over [backgroundShape]. */
        @JvmStatic
        fun buildHeader(text: String, backgroundShape: Any?): ListHeader = ListHeader(text, backgroundShape)

        /**
         * A utility method to create [DialogHeader] state for a header with an accent text, an optional icon
         * and an optional description, a divider, no actions and a transparent background.
         *
         * @param textAccent - The text of accent color
         * @param iconId - A drawable resource ID, the close icon by default
         * @param descriptionText - The text to describe the accent color text above
         * @param closeTappable - The tappable handed to the header
         * @param gradientBackground - The gradient background for the Header
         */
        @JvmStatic
        fun createIconButtonState(
            textAccent: String,
            @DrawableRes iconId: Int? = R.drawable.ic_close,
            descriptionText: String? = null,
            closeTappable: Tappable? = null,
            gradientBackground: GradientBackground? = null,
        ): DialogHeader {
            // The same color resource tints both the accent text and the icon.
            val textColor = R.color.mineshaft_to_alice_blue
            // Fixed layout: no progress bar, a transparent background, and a zero-width divider in
            // the divider slot.
            return DialogHeader(
                null,
                UiComponentFactory.buildAccentText(textColor, textAccent),
                iconId?.let { iconId ->
                    IconFactory.resId(iconId, R.color.mineshaft_to_alice_blue)
                },
                descriptionText?.let { text ->
                    UiComponentFactory.buildColoredText(R.color.dust_grey_to_tower_grey, text)
                },
                R.color.transparent,
                DividerItem2(0.0f, R.color.alto_to_outer_space),
                null,
                closeTappable,
                emptyList(),
                gradientBackground,
            )
        }

        /**
         * A utility method to create [DialogHeader] state for a header with a white text accent, an optional icon,
         * an optional description and a list of actions.
         *
         * @param textAccent - The text of accent color
         * @param backgroundColorRgb - The color resource ID used as background color for the Header,
         * transparent when null
         * @param iconId - A drawable resource ID, the close icon by default
         * @param descriptionText - The text to describe the accent color text above
         * @param actions - The actions of the Header
         * @param divider - The divider of the Header
         * @param progressItem - The content of the progress bar
         * @param gradientBackground - The gradient background for the Header
         */
        @JvmStatic
        fun createActionsState(
            textAccent: String,
            @ColorRes backgroundColorRgb: Int? = R.color.orient_to_daintree,
            @DrawableRes iconId: Int? = R.drawable.ic_close,
            descriptionText: String? = null,
            actions: List<DialogAction> = emptyList(),
            divider: DividerItem? = null,
            progressItem: LinearProgressItem? = null,
            gradientBackground: GradientBackground? = null,
        ): DialogHeader = DialogHeader(
            progressItem,
            UiComponentFactory.buildAccentText(R.color.white_to_alice_blue, textAccent),
            iconId?.let {
                // The icon uses the same color as the accent text, so both stay matched on the
                // colored background.
                IconFactory.resId(it, R.color.white_to_alice_blue)
            },
            descriptionText?.let {
                // The description takes a fixed color and ignores the background color chosen.
                UiComponentFactory.buildColoredText(R.color.white_80, it)
            },
            backgroundColorRgb ?: R.color.transparent,
            null,
            divider,
            null,
            actions,
            gradientBackground,
        )
    }
}
