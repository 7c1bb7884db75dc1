/*
 * Builds list items for advert form screens: headers, spacers, feature rows, an advertiser-type
 * section and colour swatches. Every constructor fills the same two untyped slots, dependency and
 * state, with its two arguments, and each instance method casts a slot to the type it needs. A
 * method therefore only works on an instance built by a constructor that put matching types in
 * those slots. For example, the colour methods need the single-argument constructor, and
 * advertiserTypeSection needs an AdvertOptionsBuilder in dependency and, for agent types, a
 * SessionManager2 in state. Companion functions build rows that need no instance state.
 */
package unnamed

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import com.ralletix.spareroomuk.R
import com.ralletix.model.business.TitleItem

class AdvertFormViewModel : AdvertViewModelBase {
    /**
     * Holds the first helper passed after app in most constructors, or the Application in the
     * colour constructor. It is typed Any, so readers must cast it.
     */
    val dependency: Any
    val state: Any

    constructor(
        app: Application,
        faqBuilder: FaqBuilder,
        advertTypeBuilder: OccupationBuilder
    ) : super(app) {
        dependency = faqBuilder
        state = advertTypeBuilder
    }

    constructor(
        app: Application,
        sortBuilder: SelectionBuilder,
        filterBuilder: SelectionBuilder
    ) : super(app) {
        dependency = sortBuilder
        state = filterBuilder
    }

    constructor(
        app: Application,
        postAdvertBuilder: PostAdvertBuilder,
        eligibleAdvertsBuilder: AdvertOptionsBuilder
    ) : super(app) {
        dependency = postAdvertBuilder
        state = eligibleAdvertsBuilder
    }

    constructor(
        app: Application,
        textHighlighter: TextHighlighter,
        errorTranslator: ErrorTranslator
    ) : super(app) {
        dependency = textHighlighter
        state = errorTranslator
    }

    constructor(
        app: Application,
        dateUtils: DateUtils,
        subtitleUtil: SubtitleUtil
    ) : super(app) {
        dependency = dateUtils
        state = subtitleUtil
    }

    constructor(
        app: Application,
        occupationBuilder: OccupationBuilder,
        subtitleUtil: SubtitleUtil
    ) : super(app) {
        dependency = occupationBuilder
        state = subtitleUtil
    }

    constructor(
        app: Application,
        dateUtils: DateUtils,
        sessionManager: SessionManager2
    ) : super(app) {
        dependency = dateUtils
        state = sessionManager
    }

    constructor(
        app: Application,
        currencyUtils: CurrencyUtils2,
        errorTranslator: ErrorTranslator
    ) : super(app) {
        // Unlike the other constructors, this one stores its first helper in state and its second
        // in dependency.
        state = currencyUtils
        dependency = errorTranslator
    }

    constructor(
        app: Application,
        dateUtils: DateUtils,
        currencyUtils: CurrencyUtils2
    ) : super(app) {
        dependency = dateUtils
        state = currencyUtils
    }

    constructor(
        app: Application,
        builder: ListItemsBuilder,
        sessionManager: SessionManager2
    ) : super(app) {
        dependency = builder
        state = sessionManager
    }

    constructor(
        app: Application,
        advertiserTypeOptionsBuilder: AdvertOptionsBuilder,
        sessionManager: SessionManager2
    ) : super(app) {
        dependency = advertiserTypeOptionsBuilder
        state = sessionManager
    }

    constructor(
        app: Application,
        featureManager: FeatureManager,
        sessionManager: SessionManager2
    ) : super(app) {
        dependency = featureManager
        state = sessionManager
    }

    constructor(
        app: Application,
        ageErrorMessageBuilder: AdvertOptionsBuilder,
        occupationBuilder: OccupationBuilder
    ) : super(app) {
        dependency = ageErrorMessageBuilder
        state = occupationBuilder
    }

    constructor(
        app: Application,
        stringUtils: StringUtils,
        currencyUtils: CurrencyUtils2
    ) : super(app) {
        dependency = stringUtils
        state = currencyUtils
    }

    constructor(
        app: Application,
        billingPeriodBuilder: AdvertOptionsBuilder,
        currencyUtils: CurrencyUtils2
    ) : super(app) {
        dependency = billingPeriodBuilder
        state = currencyUtils
    }

    // Colour picker: keeps the app and a mutable list of the palette's colour codes
    constructor(app: Application) : super(app) {
        // colorItem and colorOrDefault cast dependency back to Application for the dark-mode
        // check.
        dependency = app
        // The palette is copied into a new ArrayList, so colorItems can insert into it without
        // changing ColorPalette2.colors.
        state = ArrayList<String>().also { list ->
            list.addAll(ColorPalette2.colors.map { it.hex })
        }
    }

    companion object {
        /**
         * Pairs the given id with a label/value row that ends in a right chevron.
         */
        fun actionRow(id: ItemId, label: String?, value: String?): ActionButton4 {
            return ActionButton4(
                id,
                ActionRow2(
                    label,
                    value = value,
                    trailingIcon = R.drawable.ic_chevron_right
                )
            )
        }

        fun advertiserTypeItem(
            type: AdvertiserType?,
            isLocked: Boolean,
            option: AdvertiserTypeOption2
        ): CompoundButtonItem2 {
            val optionType = option.type
            // In both branches an item is selected when type equals the option's type, so a null
            // type matches only an option whose type is also null.
            return when (isLocked) {
                // The locked item turns a blank subtitle into null, is always enabled, shows a
                // lock icon and carries no tag.
                true -> CompoundButtonItem2.locked(
                    label = option.label,
                    subtitle = if (option.subtitle.isBlank()) null else option.subtitle,
                    isSelected = type == optionType,
                    isEnabled = true,
                    trailingIcon = ItemFactory.icon(R.drawable.ic_lock)
                )
                // The selectable item keeps the subtitle as given and is tagged with its option
                // type, so taps can be mapped back to that type.
                false -> CompoundButtonItem2.selectable(
                    label = option.label,
                    subtitle = option.subtitle,
                    isSelected = type == optionType,
                    showRadioButton = true,
                    tag = AdvertViewModelBase.tag(AdvertiserTypeOptionId(optionType))
                )
            }
        }

        fun mediumSpacer(): SpaceEntity {
            // Each call draws a fresh id, and Padding.medium is truncated to an Int height.
            return SpaceEntity(
                SpaceItem7(
                    Padding.medium.toInt(),
                    IdGenerator.newId()
                )
            )
        }

        fun featureRow(icon: Int, text: String, included: Boolean): FeatureRow {
            // Features that are not included are shown in grey
            val textSpec = when (included) {
                true -> TextSpec.plain(text)
                // Beyond the grey colour, text for a missing feature is struck through and sized
                // to Padding.large.
                false -> TextSpec.styled(
                    text,
                    color = R.color.dust_grey_to_tower_grey,
                    strikeThrough = true,
                    textSize = Padding.large
                )
            }
            val padding = Padding.small
            val content = IconText.create(
                ItemFactory.icon(icon),
                textSpec,
                paddingStart = padding,
                paddingEnd = padding
            )
            // The row id is derived from the built content, so the row's identity follows its icon
            // and text.
            return FeatureRow(FeatureRowId(content), content, included)
        }

        fun includedFeatureRow(icon: Int, text: String): FeatureRow {
            return featureRow(icon, text, true)
        }

        fun smallSpacer(): SpaceEntity {
            return SpaceEntity(
                SpaceItem7(
                    Padding.small.toInt(),
                    IdGenerator.newId()
                )
            )
        }

        fun title(text: String): TitleItem {
            // A new id is drawn on every call, so two titles with the same text still get distinct
            // ids.
            return TitleItem(IdGenerator.newId(), HeaderFactory.title(text))
        }

        fun titleOf(text: String) = SheetHeader.create(text)

        /**
         * Content spacers use R.dimen.margin and footer spacers use R.dimen.margin_small, both
         * with a null id.
         */
        fun contentSpacer() = SpacerRow(null, R.dimen.margin)

        fun footerSpacer() = SpacerRow(null, R.dimen.margin_small)
    }

    fun advertiserTypeSection(
        type: AdvertiserType?,
        input: TextInputState4,
        isLocked: Boolean
    ): List<Any> {
        // This throws ClassCastException unless dependency holds an AdvertOptionsBuilder.
        val typeItem = advertiserTypeItem(type, isLocked, (dependency as AdvertOptionsBuilder).advertiserTypeOption())
        return buildList<Any> {
            // A zero-height spacer with a fixed id comes before the type item.
            add(SpaceItem7(0, AdvertiserTypeSpacerId))
            add(typeItem)
            // The company name field and its divider are added only for AgentAdvertiser; other
            // types yield just the spacer and the type item.
            if (type is AgentAdvertiser) {
                // Locked types and agent accounts get a read-only company name
                val readOnly = isLocked || (state as SessionManager2).session?.isAgent() == true
                addAll(buildList<Any> {
                    add(
                        if (readOnly) {
                            // The read-only field uses grey label and text colours and has no
                            // error text or tag.
                            TextFieldItem(
                                label = getString(R.string.company_name),
                                value = input.value,
                                paddingTop = Padding.medium,
                                paddingBottom = Padding.medium,
                                labelColor = R.color.dust_grey_to_tower_grey,
                                focusedBorderColor = R.color.pizzaz_to_carrot_orange,
                                errorColor = R.color.torch_red_to_sunset_orange,
                                borderColor = R.color.alto_to_tower_grey,
                                textColor = R.color.dust_grey_to_tower_grey
                            )
                        } else {
                            val hasError = input.showErrors == true
                            val value = input.value
                            // An error appears only when showErrors is true and the value is null
                            // or blank. For example, showErrors true with "  " shows the error,
                            // while showErrors null with "" does not.
                            val noneIfBlank = value == null || value.isBlank()
                            // The editable field is capped at 160 characters and tagged so edits
                            // can be routed to the company name.
                            ItemFactory.textField(
                                label = getString(R.string.company_name),
                                value = input.value,
                                instructionText = input.instructionText,
                                maxLength = 160,
                                isActive = input.isActive,
                                errorText = if (hasError && noneIfBlank) {
                                    getString(R.string.company_name_cannot_be_blank)
                                } else null,
                                options = TextFieldOptions(3),
                                paddingTop = Padding.medium,
                                paddingBottom = Padding.medium,
                                tag = AdvertViewModelBase.tag(CompanyNameFieldId)
                            )
                        }
                    )
                    // A divider follows the field in both the read-only and the editable case.
                    add(AdvertViewModelBase.divider(this@AdvertFormViewModel))
                })
            }
        }
    }

    fun colorItem(selected: String?, color: String): ColorOption {
        // Color.parseColor throws on a string it cannot parse; this method does not catch it,
        // while colorOrDefault does.
        var parsedColor = Color.parseColor(color)
        if (SystemUtils.isDarkMode(dependency as Application)) {
            parsedColor = ThemeUtils.toNightColor(parsedColor)
        }
        // The second gradient stop keeps the RGB and sets alpha to 150. For example, 0xFF336699
        // becomes argb(150, 0x33, 0x66, 0x99), fading left to right inside an oval.
        val colors = intArrayOf(
            parsedColor,
            Color.argb(150, parsedColor shr 16 and 0xff, parsedColor shr 8 and 0xff, parsedColor and 0xff)
        )
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        drawable.colors = colors
        // The option keeps both the possibly night-adjusted int and the original string. Selection
        // is an exact, case-sensitive string match.
        val option = ColorOption(parsedColor, color, color == selected)
        option.drawable = drawable
        return option
    }

    fun colorItems(selected: String?): List<ColorOption> {
        @Suppress("UNCHECKED_CAST")
        val colors = state as ArrayList<String>
        if (selected == null) {
            // With no selection, the first palette colour is marked selected; first() throws if
            // the list is empty.
            val first = colors.first()
            return colors.map { colorItem(first, it) }
        }
        if (colors.any { it == selected }) {
            return colors.map { colorItem(selected, it) }
        }
        // An unknown colour is put at the front of the palette
        colors.add(0, selected)
        return colors.map { colorItem(selected, it) }
    }

    fun colorOrDefault(color: String?): Int {
        // Both a null colour and an unparseable one fall back to dust_grey, and the night
        // conversion applies to either result.
        val value = if (color != null) {
            val parsed: Int? = try {
                Color.parseColor(color)
            } catch (e: Exception) {
                null
            }
            parsed ?: getColor(R.color.dust_grey)
        } else {
            getColor(R.color.dust_grey)
        }
        return if (SystemUtils.isDarkMode(dependency as Application)) ThemeUtils.toNightColor(value) else value
    }

    fun aboutYourSearchHeader(): DialogHeader {
        // Each header is tagged with its own id so it can be told apart from the others.
        return HeaderFactory.header(
            getString(R.string.about_your_search),
            tag = AdvertViewModelBase.tag(AboutYourSearchHeaderId)
        )
    }

    fun advertiserTypeHeader(): DialogHeader {
        return HeaderFactory.header(
            getString(R.string.advertiser_type),
            tag = AdvertViewModelBase.tag(AdvertiserTypeHeaderId)
        )
    }

    fun availabilityHeader(): DialogHeader {
        return HeaderFactory.header(
            getString(R.string.availability),
            tag = AdvertViewModelBase.tag(AvailabilityHeaderId)
        )
    }

    fun flatmatePreferencesHeader(): DialogHeader {
        return HeaderFactory.header(
            getString(R.string.flatmate_preferences),
            tag = AdvertViewModelBase.tag(FlatmatePreferencesHeaderId)
        )
    }

    /**
     * Both getters return the raw slots without casting.
     */
    val dateFormatter: Any get() = dependency

    val durationFormatter: Any get() = state
}
