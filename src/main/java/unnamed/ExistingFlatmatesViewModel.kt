/*
 * Drives the existing-flatmates step of an advert draft. It restores the draft asynchronously when
 * constructed, then rebuilds a flat list of UI items from the draft's fields and publishes it
 * through setState. buildListItems reads the per-gender counts, ages, occupation, smoking, pets,
 * interests, LGBTQ, language and nationality fields. After publishing, it swaps the five text
 * inputs for their cleared() copies and resets needsRefresh. populateAdvertFromDraft copies the
 * same fields onto the stored ShortLetDraft and saves it with updateDraft. draft is lateinit and
 * only onResultReceived checks hasDraft, so the other methods throw if they run before the draft
 * is assigned.
 */
package unnamed

import android.app.Application
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.Nationalities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ResourceUtils as StringResolver

/**
 * The default MediatorLiveData starts with a state whose scaffold is built from the header alone,
 * so a top bar exists before any draft is restored; argKey goes to the base handler, and draftKey
 * is only handed to restoreDraft.
 */
internal class ExistingFlatmatesViewModel(
    scope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
    dependencies: ExistingFlatmatesRepository,
    argKey: String? = null,
    draftKey: String? = null,
    mediatorLiveData: MediatorLiveData<ExistingFlatmatesUiState> = MediatorLiveData(
        ExistingFlatmatesUiState(FlagResolver.newScaffold(dependencies.builder.buildExistingFlatmatesHeader()))
    )
) :
    BaseStateHandler(
        savedStateHandle,
        mediatorLiveData,
        scope,
        argKey
    ) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; hasDraft is
     * the only check for that.
     */
    lateinit var draft: ExistingFlatmatesDraft
    /**
     * The dependencies are copied out of the repository once, at construction, so later code reads
     * them straight from the handler.
     */
    val builder = dependencies.builder
    val sessionManager = dependencies.sessionManager
    val optionsBuilder = dependencies.optionsBuilder
    val userInterestsWorker = dependencies.userInterestsWorker
    val draftAdvertStateDao: DraftAdvertStateDao = dependencies.draftAdvertStateDao
    val featureManager = dependencies.featureManager

    init {
        // restoreDraft runs in a launched coroutine, so the constructor returns before it finishes
        // and draft may still be unset right after construction.
        launchInScope {
            restoreDraft(savedStateHandle, argKey, draftKey, mediatorLiveData)
        }
    }

    fun populateAdvertFromDraft() {
        // The stored draft must be a ShortLetDraft; the cast throws for any other type.
        val advert = getDraft() as ShortLetDraft

        advert.existingFlatmates = draft.gender()
        advert.shareType = draft.occupation
        advert.hasSmokers = draft.smokes
        advert.hasPets = draft.pets
        advert.languageId = draft.languageId
        advert.nationality = draft.nationality
        advert.interests = draft.interestsText

        // Both age texts go through CallAdapterFactory.parseNumber and orderedRange, and the
        // advert takes its lower and upper bounds from that result.
        val ages = orderedRange(
            CallAdapterFactory.parseNumber(draft.minAge.text),
            CallAdapterFactory.parseNumber(draft.maxAge.text)
        )

        advert.minAge = ages.lower
        // A maximum age is kept only for two or more flatmates; with a total of 1 the advert gets
        // a minimum age and a null maximum.
        advert.maxAge = when {
            getFlatmateCount() > 1 -> ages.upper
            else -> null
        }

        advert.hasLgbtqFlatmates = draft.lgbtqHousehold

        // Nothing written above is saved until this call.
        updateDraft(advert)
    }

    /**
     * At zero or one flatmate, this replaces the max-age input with a fresh TextInputState and
     * nulls a MixedShare occupation; any larger total leaves the draft untouched.
     */
    fun clearDraftOptions() = draft.run {
        if (getFlatmateCount() <= 1) {
            maxAge = TextInputState()

            if (occupation is MixedShare) occupation = null
        }
    }

    override val tag = "ExistingFlatmatesHandler"

    fun launchInScope(block: suspend () -> Unit) {
        // launch resolves against the handler itself, so the block runs in the scope given to the
        // base handler.
        launch { block() }
    }

    /**
     * Gives the same five flags that buildListItems works out inline. For example, females 11
     * makes femalesEnabled true, and includingYou with all counts empty makes individualsEnabled
     * true.
     */
    fun getFlatmateVisibility(): FlatmateVisibility {
        val gender = draft.gender()

        return FlatmateVisibility(
            individualsEnabled = draft.includingYou && !gender.isNotEmpty,
            femalesEnabled = gender.females > MULTI_FIELD_THRESHOLD,
            malesEnabled = gender.males > MULTI_FIELD_THRESHOLD,
            otherEnabled = gender.others > MULTI_FIELD_THRESHOLD,
            flatmateLimitEnabled = gender.total > MULTI_FIELD_THRESHOLD
        )
    }

    fun getFlatmateCount() = draft.gender().total

    fun hasDraft() = this::draft.isInitialized

    /**
     * Results are ignored until a draft exists. A DraftPickerResult clears the state and runs
     * execute with an empty block; any other value, including a null result, goes to
     * handleSelection.
     */
    fun onResultReceived(result: ItemKey?) = when {
        hasDraft() -> when (val data = result?.value) {
            is DraftPickerResult -> {
                clearState()

                launchInScope {
                    execute {}
                }
            }
            else -> launchInScope {
                handleSelection(data)
            }
        }
        else -> Unit
    }

    /**
     * Rebuilds the whole item list on each call. The order is: the header, the gender count fields
     * and any count error, then the About section, then a closing divider.
     */
    fun buildListItems(scaffold: FlatmateListState) {
        val header = builder.buildExistingFlatmatesHeader()
        val items = buildList<Any> {
            add(AdvertViewModelBase.anchor(IncludeYourselfKey))

            val includeYourself = draft.includeYourself
            val includingYou = draft.includingYou

            // In include-yourself mode the header is a styled prompt; otherwise it is a heading
            // built from the flatmate-count string, with the including-you string appended after a
            // space when includingYou is set.
            val headerLabel = when {
                includeYourself -> Label.buildStyledText(builder.getString(R.string.include_yourself))
                else -> Label.buildHeadingText(buildString {
                    append(builder.getString(R.string.numberOfFlatmates))
                    if (includingYou) {
                        append(" ")
                        append(builder.getString(R.string.including_you))
                    }
                })
            }

            add(headerLabel)
            add(AdvertViewModelBase.headerSpacing(builder))

            val gender = draft.gender()

            // Each per-gender flag is true only for a count strictly above 10, so 10 is still
            // allowed; individualsEnabled means the user counts themselves but no gender count is
            // entered.
            val individualsEnabled = includingYou && !gender.isNotEmpty
            val femalesEnabled = gender.females > MULTI_FIELD_THRESHOLD
            val malesEnabled = gender.males > MULTI_FIELD_THRESHOLD
            val otherEnabled = gender.others > MULTI_FIELD_THRESHOLD
            val flatmateLimitEnabled = gender.total > MULTI_FIELD_THRESHOLD

            // The overall count error only applies while no single field is over the limit
            val hasFlatmateCountError =
                (individualsEnabled || flatmateLimitEnabled) && !femalesEnabled && !malesEnabled && !otherEnabled

            val individuals = buildList<Any> {
                val females = draft.females
                val males = draft.males
                val others = draft.others

                val femaleKey = FemalesKey
                // A field shows its own cannot-exceed message only when its validate flag is true
                // and its count is over the threshold; the male and other fields below follow the
                // same rule.
                val femaleError = when {
                    females.validate == true && femalesEnabled -> builder.getString(
                        R.string.cannot_exceed,
                        MULTI_FIELD_THRESHOLD
                    )
                    else -> null
                }
                val maleKey = MalesKey
                val maleError = when {
                    males.validate == true && malesEnabled -> builder.getString(
                        R.string.cannot_exceed,
                        MULTI_FIELD_THRESHOLD
                    )
                    else -> null
                }
                val otherKey = OtherKey
                val otherError = when {
                    others.validate == true && otherEnabled -> builder.getString(
                        R.string.cannot_exceed,
                        MULTI_FIELD_THRESHOLD
                    )
                    else -> null
                }

                val femaleText = builder.getString(R.string.females)
                val maleText = builder.getString(R.string.males)
                val otherText = builder.getString(R.string.other)

                // Vertical padding is only used when the three fields are stacked in
                // include-yourself mode; the side-by-side row gets its padding from
                // EqualWeightRowItem instead.
                val padWhenAge = if (includeYourself) VerticalPadding else 0.dp
                val paddingBottomWhenAge = if (includeYourself) VerticalPadding else 0.dp

                // maxLength 2 limits each count to two digits. isError is shared by all three
                // fields, so the overall count error marks them together.
                val rowItem1 = UiComponentFactory.textField(
                    label = femaleText,
                    value = females.text,
                    onValueChange = females.update,
                    maxLength = 2,
                    focusOrder = females.focus,
                    error = femaleError,
                    isError = hasFlatmateCountError && draft.showErrors,
                    errorStyle = TextStyleConfig(3),
                    next = FocusTarget(AdvertViewModelBase.wrapValue(femaleKey)),
                    topPadding = padWhenAge,
                    bottomPadding = paddingBottomWhenAge,
                    interactionHandler = AdvertViewModelBase.wrapValue(femaleKey)
                )

                val rowItem2 = UiComponentFactory.textField(
                    label = maleText,
                    value = males.text,
                    onValueChange = males.update,
                    maxLength = 2,
                    focusOrder = males.focus,
                    error = maleError,
                    isError = hasFlatmateCountError && draft.showErrors,
                    errorStyle = TextStyleConfig(3),
                    next = FocusTarget(AdvertViewModelBase.wrapValue(maleKey)),
                    topPadding = padWhenAge,
                    bottomPadding = paddingBottomWhenAge,
                    interactionHandler = AdvertViewModelBase.wrapValue(maleKey)
                )

                val rowItem3 = UiComponentFactory.textField(
                    label = otherText,
                    value = others.text,
                    onValueChange = others.update,
                    maxLength = 2,
                    focusOrder = others.focus,
                    error = otherError,
                    isError = hasFlatmateCountError && draft.showErrors,
                    errorStyle = TextStyleConfig(3),
                    next = FocusTarget(AdvertViewModelBase.wrapValue(otherKey)),
                    topPadding = padWhenAge,
                    bottomPadding = paddingBottomWhenAge,
                    interactionHandler = AdvertViewModelBase.wrapValue(otherKey)
                )

                // In include-yourself mode the fields stack with dividers between them; otherwise
                // they share one row with equal weights.
                when (includeYourself) {
                    true -> {
                        add(rowItem1)
                        add(AdvertViewModelBase.divider(builder))
                        add(rowItem2)
                        add(AdvertViewModelBase.divider(builder))
                        add(rowItem3)
                    }
                    else -> add(
                        EqualWeightRowItem(listOf(rowItem1, rowItem2, rowItem3), VerticalPadding.value, VerticalPadding.value)
                    )
                }

                // No message appears unless the overall count error is active and showErrors is
                // set. For example, females 6 and males 5 give a total of 11: no single field is
                // over 10, flatmateLimitEnabled is true, and the cannot-exceed-10 message shows.
                val limitText = when {
                    !(hasFlatmateCountError && draft.showErrors) -> null
                    individualsEnabled -> builder.getString(R.string.no_of_existing_flatmates_must_be_specified)
                    flatmateLimitEnabled -> builder.getString(
                        R.string.no_of_existing_flatmates_cannot_exceed,
                        MULTI_FIELD_THRESHOLD
                    )
                    else -> null
                }

                val limitItem = limitText?.let {
                    Label.buildStyledText(
                        text = it,
                        icon = StyleTokens.resolve(ErrorIcons),
                        colorRes = R.color.torch_red_to_sunset_orange,
                        color = StyleTokens.resolve(ErrorTextColors),
                        topPadding = CompactPadding,
                        bottomPadding = VerticalPadding,
                    )
                }

                // The error spacing is added only together with the message, so a hidden error
                // leaves no gap.
                if (limitItem != null) {
                    add(AdvertViewModelBase.errorSpacing(builder))
                    add(limitItem)
                }
            }

            addAll(individuals)

            val genders = draft.gender()
            val isNotEmpty = genders.isNotEmpty

            // The About section appears when any count is entered or the user counts themselves,
            // but never in include-yourself mode.
            if ((isNotEmpty || includingYou) && !includeYourself) {
                add(AdvertViewModelBase.anchor(AboutKey))
                add(Label.buildHeadingText(when {
                    // The about-you heading is used only when the user counts themselves and the
                    // total is at most 1; any other case gets about-them.
                    includingYou && draft.gender().total <= 1 -> builder.getString(R.string.about_you)
                    else -> builder.getString(R.string.about_them)
                }))
                add(AdvertViewModelBase.headerSpacing(builder))

                val count = draft.gender().total
                val minAge = draft.minAge
                val maxAge = draft.maxAge

                // With no flatmates and not including you, the minimum age skips validation as
                // UnboundedValue. The maximum age is validated only for more than one flatmate,
                // because otherwise its field is not shown.
                val age1 = when {
                    count == 0 && !includingYou -> UnboundedValue.INSTANCE
                    else -> AgeValidation.validate(minAge.text.orEmpty())
                }

                val age2 = when {
                    count > 1 -> AgeValidation.validate(maxAge.text.orEmpty())
                    else -> UnboundedValue.INSTANCE
                }

                // An age error needs both the field's validate flag and a validation result other
                // than UnboundedValue, which makes the AgeValidation casts below hold.
                val invalidAge1 = minAge.validate == true && age1 !is UnboundedValue
                val invalidAge2 = maxAge.validate == true && age2 !is UnboundedValue

                val minAgeKey = MinAgeKey
                val formFields = builder.fifthDependency as AdvertFormFields

                // For a count of 0 or 1 this is a standalone Age field with vertical padding and
                // no next focus; from 2 up it is the minimum half of a range row, with zero
                // padding.
                val textInputItem1 = UiComponentFactory.textField(
                    label = when {
                        count <= 1 -> builder.getString(R.string.age)
                        else -> builder.getString(R.string.minimum_age)
                    },
                    value = minAge.text,
                    hint = "18",
                    onValueChange = minAge.update,
                    maxLength = 2,
                    focusOrder = minAge.focus,
                    error = when {
                        invalidAge1 -> formFields.validationMessage(age1 as AgeValidation)
                        else -> null
                    },
                    errorStyle = TextStyleConfig(3),
                    next = when {
                        count <= 1 -> null
                        else -> FocusTarget(AdvertViewModelBase.wrapValue(minAgeKey))
                    },
                    topPadding = when {
                        count <= 1 -> VerticalPadding
                        else -> 0.dp
                    },
                    bottomPadding = when {
                        count <= 1 -> VerticalPadding
                        else -> 0.dp
                    },
                    interactionHandler = AdvertViewModelBase.wrapValue(minAgeKey),
                )

                val maxAgeKey = MaxAgeKey

                val textInputItem2 = UiComponentFactory.textField(
                    label = builder.getString(R.string.maximum_age),
                    value = maxAge.text,
                    hint = "99",
                    onValueChange = maxAge.update,
                    maxLength = 2,
                    focusOrder = maxAge.focus,
                    error = when {
                        invalidAge2 -> formFields.validationMessage(age2 as AgeValidation)
                        else -> null
                    },
                    errorStyle = TextStyleConfig(3),
                    interactionHandler = AdvertViewModelBase.wrapValue(maxAgeKey),
                )

                // For example, a count of 2 shows min and max side by side in an AgeRangeRow,
                // while a count of 1 shows only the single age field.
                add(if (count > 1) AgeRangeRow(textInputItem1, textInputItem2) else textInputItem1)
                add(AdvertViewModelBase.divider(builder))

                val occupation = draft.occupation

                // The occupation text is formatted against the gender counts, falling back to
                // Gender.OTHER when none are entered.
                add(CallAdapterFactory.selectionRow(
                    label = builder.getString(R.string.occupation),
                    selectable = false,
                    value = (builder.fourthDependency as LabelFormatter).format(
                        occupation, genders.takeIf { isNotEmpty } ?: Gender.OTHER
                    ),
                    interactionHandler = AdvertViewModelBase.wrapValue(OccupationKey)
                ))

                add(AdvertViewModelBase.divider(builder))

                // coerceAtLeast(1) gives the plural lookup a count of at least 1, so a zero total,
                // such as when only you are included, still picks the singular form.
                val flatmates = draft.gender().total.coerceAtLeast(1)
                val smokers = draft.smokes

                add(CallAdapterFactory.selectionRow(
                    label = builder.getString(R.string.smoking), selectable = false,
                    value = StringResolver.getPlural(
                        builder.context as Application,
                        if (smokers) R.plurals.smokers else R.plurals.non_smokers,
                        flatmates
                    ),
                    interactionHandler = AdvertViewModelBase.wrapValue(SmokingKey)
                ))

                add(AdvertViewModelBase.divider(builder))

                val pets = draft.pets

                add(CallAdapterFactory.selectionRow(
                    label = builder.getString(R.string.pets),
                    selectable = false,
                    value = when {
                        pets -> builder.getString(R.string.with_pets)
                        else -> builder.getString(R.string.no_pets)
                    },
                    interactionHandler = AdvertViewModelBase.wrapValue(PetsKey)
                ))

                // Interests appear only when the user counts themselves. The feature flag decides
                // between a bullet-joined list row and a free-text row, and each uses its own key.
                if (includingYou) {
                    add(AdvertViewModelBase.divider(builder))

                    val interests = draft.interestsText
                    val interestsList = draft.interests
                    val isInterestsEnabled = (builder.firstDependency as FeatureManager).isInterestsEnabled()

                    add(
                        when {
                            isInterestsEnabled -> {
                                val formattedList = when {
                                    // A null interests list gives the row a null value rather than
                                    // an empty string.
                                    interestsList != null -> interestsList.joinToString(
                                        separator = builder.getString(R.string.bullet_point)
                                    ) { it.toString() }
                                    else -> null
                                }

                                CallAdapterFactory.selectionRow(
                                    label = builder.getString(R.string.interests),
                                    selectable = false,
                                    value = formattedList,
                                    maxLines = 3,
                                    interactionHandler = AdvertViewModelBase.wrapValue(InterestsListKey)
                                )
                            }
                            else -> CallAdapterFactory.selectionRow(
                                label = builder.getString(R.string.interests),
                                selectable = false,
                                value = interests,
                                maxLines = 3,
                                interactionHandler = AdvertViewModelBase.wrapValue(InterestsTextKey)
                            )
                        })
                }

                // The LGBTQ toggle appears only when the draft enables it, and its state comes
                // from lgbtqHousehold.
                if (draft.lgbtqEnabled) {
                    add(AdvertViewModelBase.divider(builder))

                    val checked = draft.lgbtqHousehold

                    add(
                        ToggleRowFactory.toggleRow(
                            label = builder.getString(R.string.lgbtq_household),
                            checked = checked,
                            helpText = builder.getString(R.string.lgbtq_household_description),
                            topPadding = VerticalPadding,
                            bottomPadding = VerticalPadding,
                            enabled = true,
                            fixedHeight = true,
                            showLabelIcon = false,
                            interactionHandler = AdvertViewModelBase.wrapValue(LgbtqKey)
                        )
                    )
                }

                if (draft.showLanguage) {
                    add(AdvertViewModelBase.divider(builder))

                    // When showLanguage is set, languageId must be non-null and must match a
                    // LanguageOptions entry; either !! throws otherwise.
                    val languageId = draft.languageId!!

                    add(
                        CallAdapterFactory.selectionRow(
                            label = builder.getString(R.string.language),
                            selectable = false,
                            value = builder.getString(
                                LanguageOptions.findById(languageId)!!.stringResource
                            ),
                            interactionHandler = AdvertViewModelBase.wrapValue(LanguageRowKey)
                        )
                    )

                    add(AdvertViewModelBase.divider(builder))

                    add(
                        CallAdapterFactory.selectionRow(
                            label = builder.getString(R.string.nationality),
                            selectable = false,
                            value = when (val nationality = draft.nationality) {
                                null -> builder.getString(R.string.not_disclosed)
                                else -> when (val option = Nationalities.find(nationality)) {
                                    null -> builder.getString(R.string.not_disclosed)
                                    else -> builder.getString(option.stringResource)
                                }
                            },
                            interactionHandler = AdvertViewModelBase.wrapValue(NationalityKey)
                        )
                    )
                }
            }

            // This closing divider is added in every layout, whether or not the About section is
            // shown.
            add(AdvertViewModelBase.divider(builder))
        }

        // The scaffold takes the caller's state as its effect, and its modified flag comes from
        // needsRefresh as it is before the reset below.
        val uiScaffold = FlagResolver.newScaffold(
            topBar = header,
            content = items,
            effect = scaffold,
            modified = draft.needsRefresh
        )

        setState(ExistingFlatmatesUiState(uiScaffold))

        // These run after setState, so the published state keeps this build's inputs and refresh
        // flag. The next build starts from the cleared() copies, with needsRefresh false unless
        // something sets it again.
        draft.females = draft.females.cleared()
        draft.males = draft.males.cleared()
        draft.others = draft.others.cleared()
        draft.minAge = draft.minAge.cleared()
        draft.maxAge = draft.maxAge.cleared()
        draft.needsRefresh = false
    }

    companion object {
        /**
         * This is both the per-gender limit and the overall flatmate limit, and it is also the
         * number shown in the cannot-exceed messages.
         */
        private const val MULTI_FIELD_THRESHOLD = 10

        /**
         * Pairs the two list states into a StateTransition whose first argument is always null.
         */
        @JvmStatic
        fun stateTransition(from: FlatmateListState, to: FlatmateListState) = StateTransition(null, from, to)
    }
}
