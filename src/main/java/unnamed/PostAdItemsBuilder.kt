/*
 * Turns screen state into ordered lists of UI item objects for posting a room-wanted ad, and
 * builds single rows for a user's gender, an alert group and a home search card. buildDraftItems
 * walks a RoomWantedDraft from top to bottom, adding spacers, titled info headers, inputs and
 * selectors. Each field's error text appears only once that field's validate flag is true. The
 * helper objects passed to the constructors are kept in loosely typed fields and cast back to
 * CurrencyUtils, AdvertFormFields or LabelFormatter where they are used. Fixed labels come from
 * string resources through getString.
 */
package unnamed

import android.app.Application
import androidx.compose.ui.text.input.KeyboardType

import com.ralletix.spareroomuk.R

import java.time.LocalDate
import java.util.ArrayList
import com.ralletix.model.business.AlertGroup
import com.ralletix.model.business.AlertType
import com.ralletix.model.business.User

class PostAdItemsBuilder : AdvertViewModelBase {

    /**
     * Where one of these fields is used below it is cast (as CurrencyUtils, AdvertFormFields or
     * LabelFormatter), so the object stored in it must be of that type or the cast throws
     * ClassCastException.
     */
    private val dateUtils: Any
    private val currencyUtils: Any
    private val billingPeriodBuilder: AdvertViewModelBase
    private val genderBuilder: AdvertViewModelBase
    private val occupationBuilder: AdvertViewModelBase
    private val errorTranslator: Any
    private val ageErrorMessageBuilder: Any

    /** The error translator the builder was given; callers map errors to messages with it. */
    val source: Any get() = errorTranslator


    /**
     * Arguments are stored by the assignments below, not by matching names: genderBuilder gets
     * stateBuilder, occupationBuilder gets cityBuilder and ageErrorMessageBuilder gets
     * registrationBuilder.
     */
    constructor(
        app: Application,
        errorTranslator: AuthErrorMapper,
        logInOptionsBuilder: LabelFormatter,
        registerOptionsBuilder: LabelFormatter,
        emailAlreadyExistsBuilder: LabelFormatter,
        stateBuilder: StateOptionsBuilder,
        cityBuilder: LabelFormatter,
        registrationBuilder: RegistrationOptionsBuilder
    ) : super(app) {
        this.errorTranslator = errorTranslator
        this.dateUtils = logInOptionsBuilder
        this.currencyUtils = registerOptionsBuilder
        this.billingPeriodBuilder = emailAlreadyExistsBuilder
        this.genderBuilder = stateBuilder
        this.occupationBuilder = cityBuilder
        this.ageErrorMessageBuilder = registrationBuilder
    }

    /**
     * Here currencyUtils holds the feature manager and errorTranslator holds mapSettingsBuilder,
     * so source returns that object.
     */
    constructor(
        app: Application,
        featureManager: FeatureManager,
        dateUtils: DateUtils,
        advertiserTypeOptionsBuilder: AdvertFormFields,
        genderBuilder: LabelFormatter,
        occupationBuilder: LabelFormatter,
        subtitleUtil: SubtitleUtil,
        mapSettingsBuilder: AdvertFormFields
    ) : super(app) {
        this.currencyUtils = featureManager
        this.dateUtils = dateUtils
        this.billingPeriodBuilder = advertiserTypeOptionsBuilder
        this.genderBuilder = genderBuilder
        this.occupationBuilder = occupationBuilder
        this.ageErrorMessageBuilder = subtitleUtil
        this.errorTranslator = mapSettingsBuilder
    }

    /**
     * The only constructor whose parameters line up one-to-one with the field names.
     */
    constructor(
        app: Application,
        dateUtils: DateUtils,
        currencyUtils: CurrencyUtils,
        billingPeriodBuilder: AdvertFormFields,
        genderBuilder: LabelFormatter,
        occupationBuilder: LabelFormatter,
        ageErrorMessageBuilder: AdvertFormFields,
        errorTranslator: AuthErrorMapper
    ) : super(app) {
        this.dateUtils = dateUtils
        this.currencyUtils = currencyUtils
        this.billingPeriodBuilder = billingPeriodBuilder
        this.genderBuilder = genderBuilder
        this.occupationBuilder = occupationBuilder
        this.ageErrorMessageBuilder = ageErrorMessageBuilder
        this.errorTranslator = errorTranslator
    }

    /**
     * Builds the whole form for one draft in display order: intro card, area input and its
     * suggestions, budget with billing period, move-in date, age with gender, occupation,
     * preferred gender, preferred age range and the post button. The list is built fresh on each
     * call and nothing is kept between calls.
     */
    fun buildDraftItems(draft: RoomWantedDraft): List<Any> {
        return buildList {
            add(headerSpacing(this@PostAdItemsBuilder))
            add(divider())
            add(sectionSpacing(this@PostAdItemsBuilder))
            val info = IconFactory.infoCard(
                getString(R.string.get_ahead_of_the_crowd),
                getString(R.string.post_an_ad_for_search),
                getString(R.string.post_an_ad_for_search_desc),
                null,
                8
            )
            add(info)
            add(titleWithSubtitleAndInfo(AreaInfoClicked))
            // Null or whitespace-only area text counts as empty, both for the clear icon and for
            // the empty-area error.
            val noArea = draft.area.text.isNullOrBlank()
            // An in-progress area lookup shows the cancel icon with its fourth argument true and
            // no action. Otherwise a non-empty area gets a cancel icon that sends
            // ClearAreaClicked, and an empty area gets no end icon.
            val areaEndIcon = when {
                draft.area.inProgress -> {
                    IconFactory.createIcon(R.drawable.ic_cancel, 0.0f, 0.0f, true, null, false, null, 118)
                }
                !noArea -> {
                    IconFactory.createIcon(
                        R.drawable.ic_cancel,
                        0.0f,
                        0.0f,
                        false,
                        null,
                        false,
                        uiAction(ClearAreaClicked),
                        62
                    )
                }
                else -> null
            }
            // The empty-area message needs both a requested validation and blank text. The flag
            // after it is set when validation is on and draft.areas holds nothing. The later float
            // argument is DefaultDuration.value only when no suggestion block will be added below;
            // otherwise it is 0.
            add(
                IconFactory.textInput(
                    null,
                    getString(R.string.looking_for_room_in),
                    draft.area.text,
                    null,
                    null,
                    draft.area.update,
                    50,
                    draft.area.focus,
                    if (
                        draft.area.validate == true &&
                        noArea
                    ) {
                        getString(R.string.area_cant_be_empty)
                    } else null,
                    draft.area.validate == true && draft.areas.isEmpty(),
                    null,
                    null,
                    null,
                    KeyboardType.Ascii,
                    null,
                    TrailingAction(uiAction(AreaInputAction)),
                    areaEndIcon,
                    if (draft.suggestions.isEmpty() && draft.summary == null) DefaultDuration.value else 0.0f,
                    null,
                    Padding.standard,
                    Padding.standard,
                    uiAction(AreaChanged),
                    556057
                )
            )
            // The suggestion block is added when there is a summary or at least one suggestion.
            // Its header exists only with a summary, and the footnote text only when the footnote
            // is non-empty. Each suggestion becomes keyed text whose action carries that
            // suggestion.
            if (draft.suggestions.isNotEmpty() || draft.summary != null) {
                add(
                    SuggestionItem3(
                        draft.summary?.let { summary ->
                            SuggestionHeader(
                                UiComponentFactory.textOf(summary.totalAdverts),
                                if (summary.footnote.isNotEmpty()) {
                                    UiComponentFactory.buildStyledText(
                                        Label.factory, summary.footnote, null, 0.0f, 0, 0, 0.0f, 0.0f, null,
                                        0.0f, 0.0f, 0.0f, 0.0f, false, false, null, false, null, false, null, null,
                                        2097150
                                    )
                                } else null
                            )
                        },
                        buildList {
                            addAll(draft.suggestions.map {
                                Label.Companion.buildPlainKeyedText(
                                    it.text,
                                    uiAction(SuggestionClicked(it))
                                )
                            })
                        },
                        null,
                        null
                    )
                )
            }
            add(titleWithSubtitleAndInfo(BudgetInfoClicked))
            val budgetTextInputState = draft.budget
            val weekUnit = draft.billingPeriod
            // Cast here because currencyUtils is stored untyped; it only feeds the currency symbol
            // shown in the budget field.
            val currency = currencyUtils as CurrencyUtils
            // Budget limits depend on the billing period: monthly 130 to 10000, otherwise 30 to
            // 2500, both ends allowed. Text that is not a whole number, such as 12.5, parses to
            // null and is reported as empty. Example: weekly 25 is below 30, so the message is the
            // minimum-budget text with 30 formatted per week; monthly 12000 gives the maximum text
            // with 10000 per month.
            val budgetErrorMessage = if (budgetTextInputState.validate == true) {
                val budget = budgetTextInputState.text?.toIntOrNull()
                val minimumBudget = if (weekUnit.isMonthly()) 130.0 else 30.0
                val maximumBudget = if (weekUnit.isMonthly()) 10000.0 else 2500.0
                val validation: BudgetValidation = when {
                    budget == null -> BudgetEmpty
                    budget < minimumBudget -> BudgetTooLow
                    budget > maximumBudget -> BudgetTooHigh
                    else -> BudgetValid
                }
                // BudgetValid, like any other result, yields no message.
                when (validation) {
                    is BudgetEmpty -> getString(R.string.budget_cannot_be_empty)
                    is BudgetTooLow -> {
                        val amount = CurrencyUtils.formatAmount(minimumBudget)
                        // The amount wording follows the billing period type: MonthlyUnit uses the
                        // per-month string and RentPerWeek the per-week one.
                        when (weekUnit) {
                            is MonthlyUnit -> getString(R.string.min_budget_is, getString(R.string.amount_per_month, amount))
                            is RentPerWeek -> getString(R.string.min_budget_is, getString(R.string.amount_per_week, amount))
                        }
                    }
                    is BudgetTooHigh -> {
                        val amount = CurrencyUtils.formatAmount(maximumBudget)
                        when (weekUnit) {
                            is MonthlyUnit -> getString(R.string.max_budget_is, getString(R.string.amount_per_month, amount))
                            is RentPerWeek -> getString(R.string.max_budget_is, getString(R.string.amount_per_week, amount))
                        }
                    }
                    else -> null
                }
            } else null
            // The budget text input and the billing period drop-down are wrapped in one
            // InputWithDropDown. The drop-down's value is the billingPeriodBuilder label for the
            // current period, and tapping it sends BillingPeriodClicked.
            add(
                InputWithDropDown(
                    IconFactory.textInput(
                        null,
                        getString(R.string.budget),
                        budgetTextInputState.text,
                        CurrencyUtils.getDefaultCurrencySymbol(currency),
                        null,
                        budgetTextInputState.update,
                        5,
                        budgetTextInputState.focus,
                        budgetErrorMessage,
                        false,
                        null,
                        null,
                        null,
                        KeyboardType.Number,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        0.0f,
                        0.0f,
                        uiAction(BudgetChanged),
                        4177425
                    ),
                    TitleWithSubtitle.dropDown(
                        getString(R.string.billing_period),
                        (billingPeriodBuilder as AdvertFormFields).billingPeriodLabel(weekUnit),
                        null,
                        R.drawable.ic_drop_down_arrow,
                        0,
                        false,
                        uiAction(BillingPeriodClicked),
                        106
                    )
                )
            )
            add(sectionSpacing(this@PostAdItemsBuilder))
            // With no move-in date the selector's value stays null; a set date is shown through
            // DateFormatter.formatDate.
            val date: LocalDate? = draft.moveInDate.toLocalDate()
            add(
                TitleWithSubtitle.selector(
                    getString(R.string.move_in_date),
                    false,
                    date?.let { DateFormatter.formatDate(it) },
                    null,
                    null,
                    null,
                    null,
                    Integer.valueOf(R.drawable.ic_calendar_move_in),
                    false,
                    false,
                    false,
                    0.0f,
                    0.0f,
                    uiAction(MoveInDateClicked),
                    32506
                )
            )
            add(titleWithSubtitleAndInfo(AboutYouInfoClicked))
            val gender = draft.gender
            // The age field reuses buildAgeField, so it follows the same 18-and-over check as the
            // preferred age fields.
            val ageFromSubtitle = buildAgeField(
                draft.age,
                getString(R.string.age),
                uiAction(AgeChanged)
            )
            val genderLabels = genderBuilder as LabelFormatter
            // The gender error is keyed on the age field's validate flag and shows only when no
            // gender is picked. The gender label comes from the gender formatter.
            add(
                InputWithDropDown(
                    ageFromSubtitle,
                    TitleWithSubtitle.dropDown(
                        getString(R.string.gender),
                        gender?.let(genderLabels::genderLabel),
                        if (draft.age.validate == true && gender == null) getString(R.string.gender_cannot_be_empty) else null,
                        R.drawable.ic_drop_down_arrow,
                        0,
                        false,
                        uiAction(GenderClicked),
                        98
                    )
                )
            )
            add(titleWithSubtitleAndInfo(OccupationInfoClicked))
            val occupation = draft.occupation
            // The occupation label takes the chosen gender into account, falling back to
            // Gender.DEFAULT when none is set. Its error needs occupationState.validate and no
            // occupation.
            add(
                TitleWithSubtitle.selector(
                    getString(R.string.occupation),
                    false,
                    occupation?.let { occupation ->
                        (occupationBuilder as LabelFormatter).occupationLabel(
                            occupation,
                            gender ?: Gender.DEFAULT
                        )
                    },
                    null,
                    null,
                    if (draft.occupationState.validate == true && occupation == null) {
                        getString(R.string.occupation_cannot_be_empty)
                    } else null,
                    null,
                    Integer.valueOf(R.drawable.ic_drop_down_arrow),
                    false,
                    false,
                    false,
                    0.0f,
                    0.0f,
                    uiAction(OccupationClicked),
                    32474
                )
            )
            add(sectionSpacing(this@PostAdItemsBuilder))
            add(
                UiComponentFactory.buildStyledText(
                    Label.factory, getString(R.string.post_an_ad_for_search_desc_cont), null, 0.0f, 0, 0, 0.0f,
                    0.0f, null, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, false, null, false, null, null, 2097150
                )
            )
            add(titleWithSubtitleAndInfo(PreferredGenderInfoClicked))
            val lookingForGender = draft.preferredGender
            // Preferred gender uses genderPreferencesLabel rather than genderLabel and has its own
            // validate flag in preferredGenderState.
            add(
                TitleWithSubtitle.selector(
                    getString(R.string.gender),
                    false,
                    lookingForGender?.let(genderLabels::genderPreferencesLabel),
                    null,
                    null,
                    if (draft.preferredGenderState.validate == true && lookingForGender == null) {
                        getString(R.string.gender_cannot_be_empty)
                    } else null,
                    null,
                    Integer.valueOf(R.drawable.ic_drop_down_arrow),
                    false,
                    false,
                    false,
                    0.0f,
                    0.0f,
                    uiAction(PreferredGenderClicked),
                    32474
                )
            )
            add(titleWithSubtitleAndInfo(PreferredAgeInfoClicked))
            val minimumAgeState = draft.minimumAge
            val maximumAgeState = draft.maximumAge
            // Minimum and maximum ages are each checked on their own by buildAgeField and placed
            // side by side in one AdvertItemRow.
            val minimumAge = buildAgeField(
                minimumAgeState,
                getString(R.string.minimum_age),
                uiAction(MinimumAgeChanged)
            )
            val maximumAge = buildAgeField(
                maximumAgeState,
                getString(R.string.maximum_age),
                uiAction(MaximumAgeChanged)
            )
            add(
                AdvertItemRow(
                    minimumAge,
                    maximumAge
                )
            )
            add(sectionSpacing(this@PostAdItemsBuilder))
            add(
                ButtonFactory.primaryButton(
                    getString(R.string.post_room_wanted_ad),
                    draft.isPosting,
                    false,
                    null,
                    uiAction(PostAdClicked),
                    12
                )
            )
        }
    }

    /**
     * Produces the footer block in a fixed order: medium spacer, divider, standard spacer, the
     * header built from formatter and title, then a very small spacer. The three spacer heights
     * come from dimension resources.
     */
    fun buildFooterItems(formatter: DateFormatter, title: String): List<Any> {
        return buildList {
            add(SettingsSpaceItem(SpaceItem7(getDimensionPixelSize(R.dimen.margin_medium))))
            add(DividerItem2())
            add(SettingsSpaceItem(SpaceItem7(getDimensionPixelSize(R.dimen.margin))))
            add(HeaderItem5(formatter, SmallHeaderItem2(title)))
            add(SettingsSpaceItem(SpaceItem7(getDimensionPixelSize(R.dimen.margin_very_small))))
        }
    }

    /**
     * Builds a numeric age input and, only when state.validate is true, its error text. The text
     * has commas removed, is parsed as a decimal and truncated toward zero, then checked against
     * 18 with no upper limit. Examples: 1,8 becomes 18 and is valid, 17.9 becomes 17 and is too
     * low, and blank or non-numeric text is treated as empty. Every result, including AgeValid, is
     * passed to validationMessage, which decides the final text.
     */
    fun buildAgeField(
        state: TextInputState,
        title: String,
        clickListener: UiAction,
    ): AdvertDefaultInput {
        val errorMessage = if (state.validate == true) {
            val age = state
                .text
                ?.toString()
                ?.replace(",", "")
                ?.toDoubleOrNull()
                ?.toInt()
            val errorCode: AgeValidation = when {
                age == null -> AgeEmpty
                age < 18 -> AgeTooLow
                else -> AgeValid
            }
            (ageErrorMessageBuilder as AdvertFormFields).validationMessage(errorCode)
        } else null
        return IconFactory.textInput(
            null,
            title,
            state.text,
            null,
            null,
            state.update,
            2,
            state.focus,
            errorMessage,
            false,
            null,
            null,
            null,
            KeyboardType.Number,
            null,
            null,
            null,
            0.0f,
            null,
            0.0f,
            0.0f,
            clickListener,
            4177433
        )
    }

    /**
     * Builds the profile gender row; a user with no gender shows the not-specified string instead
     * of a formatted label.
     */
    fun buildGenderItem(user: User): SubtitledButton {
        return SubtitledButton(
            GenderTarget(GenderSelection2(user.gender)),
            SubtitledButtonData(
                getString(R.string.gender),
                user.gender?.let((genderBuilder as LabelFormatter)::genderLabel) ?: getString(R.string.not_specified),
                null,
                null,
                12
            )
        )
    }

    /**
     * Builds an alert row whose subtitle lists the enabled channels, email first then push, joined
     * by the bullet string. The subtitle is null when neither channel is on.
     */
    fun buildNotificationsItem(alertGroup: AlertGroup, title: String, action: AlertType): SubtitledButton {
        val channelsLabels = ArrayList<String>().apply {
            if (alertGroup.email?.on == true) {
                add(getString(R.string.emails))
            }
            if (alertGroup.push?.on == true) {
                add(getString(R.string.push_notifications))
            }
        }
        val subtitle = if (channelsLabels.isEmpty()) {
            null
        } else {
            val bulletPoint = getString(R.string.bullet_point)
            channelsLabels.joinToString(separator = bulletPoint)
        }
        // Any enabled channel gives the row the pizzaz_to_carrot_orange accent and the checkmark
        // icon; with none on it uses gallery_to_outer_space and ic_close.
        val enabled = alertGroup.email?.on == true || alertGroup.push?.on == true
        val accent = when {
            enabled -> R.color.pizzaz_to_carrot_orange
            else -> R.color.gallery_to_outer_space
        }
        val drawable = IconItem(
            if (enabled) R.drawable.ic_checkmark else R.drawable.ic_close,
            if (enabled) R.color.white_to_swamp else R.color.dust_grey_to_tower_grey,
        )

        // The accent is listed twice, so both gradient stops share one colour; all four corner
        // radii are 360.
        val gradient = listOf(accent, accent)
        val background = BackgroundDrawableFactory(
            null,
            gradient,
            CornerRadii(360.0f, 360.0f, 360.0f, 360.0f)
        )
        return SubtitledButton(
            OpenAlertsAction(action),
            SubtitledButtonData(
                title,
                subtitle,
                null,
                IconWithBackground(drawable, background),
                4
            )
        )
    }

    /**
     * The home screen's quick wanted-ad card: the area field with its place suggestions or its
     * message, then the budget, move-in date, age and email fields.
     */
    fun build(card: HomeSearchCard): List<Any> = buildList {
        // The area field's error text is card.message's message, and its focus request follows
        // card.query.isFirstOpen.
        add(
            TextInputItem(
                hint = getString(R.string.looking_for_room_in),
                text = card.query.text,
                requestFocus = card.query.isFirstOpen,
                error = card.message?.message,
                keyboardType = KeyboardType.Ascii,
                key = AreaChanged,
            )
        )
        // PostAdArea results become location suggestions by name and id, other results are added
        // unchanged, and null results are skipped by continue.
        for (result in card.results) {
            add(if (result is PostAdArea) LocationSuggestion(result.name, result.id) else result ?: continue)
        }
        add(TextInputItem(hint = getString(R.string.budget), text = card.budgetInput.text, requestFocus = card.budgetInput.isFirstOpen, keyboardType = KeyboardType.Number, key = BudgetChanged))
        // The move-in field sets no keyboard type and uses MoveInDateClicked as its key, unlike
        // the typed fields around it.
        add(TextInputItem(hint = getString(R.string.move_in_date), text = card.moveInInput.text, requestFocus = card.moveInInput.isFirstOpen, key = MoveInDateClicked))
        add(TextInputItem(hint = getString(R.string.age), text = card.ageInput.text, requestFocus = card.ageInput.isFirstOpen, keyboardType = KeyboardType.Number, key = AgeChanged))
        // The email field has no key and is disabled while card.isPublishing is true.
        add(TextInputItem(hint = getString(R.string.email), text = card.emailInput.text, requestFocus = card.emailInput.isFirstOpen, keyboardType = KeyboardType.Email, enabled = !card.isPublishing))
    }
}
