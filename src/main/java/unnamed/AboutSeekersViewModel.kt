/*
 * Builds the rows of the form that describes who is searching, from a draft advert that is loaded
 * asynchronously at start. Construction reads the args from saved state and turns each interests
 * update into an event. Once the draft has loaded it calls buildItems. Until then draft is unset,
 * so ageState or buildItems would fail if called. buildItems turns each draft field into a row
 * with labels, hints and error text from the coordinator, clears the age fields' state flags, and
 * publishes the rows with an optional scroll position through setState.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ralletix.spareroomuk.R
import unnamed.BottomSheetBuilder.actionOf
import kotlinx.coroutines.CoroutineScope as ViewModelScope

/**
 * Strings, dimensions, features and sub-builders all come from builder, several of them cast to
 * concrete types while rows are built; the interests worker and the draft DAO feed only the
 * initial setup.
 */
class AboutSeekersViewModel(
    scope: ViewModelScope,
    savedStateHandle: SavedStateHandle,
    val builder: Coordinator,
    val optionsBuilder: GenderSelectionViewModel,
    val occupationBuilder: LabelFormatter,
    val userInterestsWorker: UserInterestsSyncWorker,
    val draftAdvertStateDao: DraftAdvertStateDao,
    val sessionManager: SessionManager2,
    val dateUtils: DateUtils? = null,
    mediatorLiveData: ErrorHandlerFactory = ErrorHandlerFactory(0)
) : BaseStateHandler(savedStateHandle, mediatorLiveData, scope, null) {

    override val tag = "AboutSeekersHandler"

    /**
     * Must be present in saved state under "args"; the !! throws when it is absent, so
     * construction fails.
     */
    val args = savedStateHandle.get<PlaceAdvertArgs>("args")!!
    val isSeekerSharing = args.editing
    lateinit var draft: AboutSeekersDraft

    // The user's own age, never below 18
    val minimumAge: String?
        get() = sessionManager.user?.profile()?.age?.toIntOrNull()?.coerceAtLeast(AgeValidation.MINIMUM_AGE)?.toString()

    /**
     * Recomputed from the current draft text on each read, so it reflects edits made since the
     * last build.
     */
    val ageState: AgeRangeState
        get() {
            // With one seeker only the minimum field is shown and the maximum is UnboundedValue;
            // with two or more, the maximum comes from the max field's text.
            val isMultiAge = draft.seekerCount() > 1
            return AgeRangeState(
                minAge = draft.minAge.text.toAgeValue(),
                maxAge = if (isMultiAge) draft.maxAge.text.toAgeValue() else UnboundedValue.INSTANCE
            )
        }

    init {
        // New interests from the worker reach the handler as InterestsChanged events rather than
        // as a direct rebuild.
        mediatorLiveData.addSource(userInterestsWorker.userInterests) { sendEvent(InterestsChanged(it)) }
        launch {
            // Every row reads from draft, so the first build runs only after this load returns.
            draft = draftAdvertStateDao.getDraft(savedStateHandle)
            buildItems(null)
        }
    }

    fun launch(function: suspend () -> Unit) {
        // The error handler is empty, so a failing block ends without any event or state change.
        launchCatching(block = { function() }, onError = { })
    }

    /**
     * Runs the action as a suspend call, with the same error handling as launch.
     */
    fun dispatch(action: SearchDraftAction) = launch { action() }

    fun buildItems(scrollTo: ItemId?) {
        val data = ageState
        val count = draft.seekerCount()
        val multiAge = count > 1
        val seekersType = draft.seekersType
        val gender = draft.gender
        val minAge = draft.minAge
        val maxAge = draft.maxAge
        val occupation = draft.occupation
        val smoker = draft.smoker
        val pets = draft.pets
        val interestsText = draft.interestsText
        val interests = draft.interests
        val buddyUp = draft.buddyUp

        val items = buildList<AboutSeekersItem> {
            add(builder.divider())

            // who is searching
            val title = builder.getString(R.string.who_is_searching)
            val options = builder.optionsBuilder as GenderSelectionViewModel
            add(
                AboutInputButtonItem(
                    LabelHolder2,
                    InputLayoutData(
                        buttonLabel = title,
                        hint = seekersType.selected?.let { options.getTypeLabel(it) },
                        icon = R.drawable.ic_drop_down_arrow
                    )
                )
            )

            add(builder.divider())

            // gender
            val showGenderError = gender.state.validate == true
            // A gender marked isOther adds explanatory helper text under the row.
            val selectedGender = gender.selected
            add(
                AboutInputButtonItem(
                    GenderLabel,
                    InputLayoutData(
                        buttonLabel = builder.getString(R.string.gender),
                        hint = selectedGender?.let { options.genderBuilder.genderLabel(it) },
                        icon = R.drawable.ic_drop_down_arrow,
                        helperText = if (selectedGender != null && selectedGender.isOther) builder.getString(R.string.other_gender_desc) else null,
                        errorText = if (showGenderError && selectedGender == null) builder.getString(R.string.gender_cannot_be_empty) else null
                    )
                )
            )

            add(builder.divider())

            // age
            val showMinError = minAge.validate == true && !data.minUnbounded
            // With two fields the minimum gets 5 and the maximum gets 6; a lone field gets 6, so
            // the last field always carries 6.
            val imeAction = if (multiAge) 5 else 6
            val minTitle = if (multiAge) builder.getString(R.string.minimum_age) else builder.getString(R.string.age)
            val errorFormatter = builder.errorFormatter as AgeErrorFormatter
            val minError = if (showMinError) errorFormatter.format(data.minAge) else null
            val minField = InputFieldData(
                minTitle, minAge.text, minAge.state, minAge.stateUpdate, minError,
                2, null, 2, imeAction, null, minAge.helperText, null, null, "18"
            )
            // With one seeker maxField is still built, but the branch below never adds it.
            val showMaxError = maxAge.validate == true && !data.maxUnbounded
            val maxTitle = builder.getString(R.string.maximum_age)
            val maxError = if (showMaxError) errorFormatter.format(data.maxAge) else null
            val maxField = InputFieldData(
                maxTitle, maxAge.text, maxAge.state, maxAge.stateUpdate, maxError,
                2, null, 2, 6, null, maxAge.helperText, null, null, "99"
            )
            // Example: 3 seekers give a paired min/max row, while 1 seeker gives a single field
            // titled with the plain age label.
            add(if (multiAge) DoubleEditTextItem(EditTextPair(minField, maxField)) else EditTextItem(minField))

            add(builder.divider())

            // occupation
            val occupationTitle = builder.getString(R.string.occupation)
            // The occupation hint is worded for the chosen gender, or for a fallback built from
            // the seeker count when none is chosen.
            val occupationGender = selectedGender ?: GenderSelection.forSeekers(0, 0, count)
            add(
                AboutInputButtonItem(
                    OccupationLabel,
                    InputLayoutData(
                        buttonLabel = occupationTitle,
                        hint = occupation?.let { (builder.occupationBuilder as LabelFormatter).occupationLabel(it, occupationGender) },
                        icon = R.drawable.ic_drop_down_arrow
                    )
                )
            )

            add(builder.divider())

            // smoking
            val smokerLabels = InputLayoutData(
                buttonLabel = builder.getString(R.string.smoking),
                hint = (builder.application as Application).quantityString(
                    when (smoker) {
                        // Only true picks the smokers plural; false and null both fall to
                        // non_smokers. The count is raised to 1, so 0 seekers still uses quantity
                        // 1.
                        true -> R.plurals.smokers
                        else -> R.plurals.non_smokers
                    }, count.coerceAtLeast(1)
                ),
                icon = R.drawable.ic_drop_down_arrow,
                action = actionOf(SmokingLabel)
            )
            // pets
            val petsLabels = InputLayoutData(
                buttonLabel = builder.getString(R.string.pets),
                hint = builder.getString(
                    when (pets) {
                        // As with smoking, only true picks the with-pets text; false and null both
                        // show no pets.
                        true -> R.string.with_pets
                        else -> R.string.no_pets
                    }
                ),
                icon = R.drawable.ic_drop_down_arrow,
                action = actionOf(PetsLabel)
            )
            add(TwoInputButtonsItem2(TwoInputButtonsData(smokerLabels, petsLabels)))

            add(builder.divider())

            // interests
            val features = builder.features as FeatureManager
            // With interest tags on, the hint joins the chosen interests' names with the bullet
            // string, and is null when none are chosen; otherwise the free text is shown.
            val interestsItem = if (features.hasInterestTags()) {
                val hint = interests?.joinToString(builder.getString(R.string.bullet_point)) { it.name }
                AboutInputButtonItem(
                    InterestsLabel,
                    InputLayoutData(
                        buttonLabel = builder.getString(R.string.interests),
                        hint = hint,
                        icon = null
                    )
                )
            } else {
                AboutInputButtonItem(
                    InterestsTextLabel,
                    InputLayoutData(
                        buttonLabel = builder.getString(R.string.interests),
                        hint = interestsText,
                        icon = null
                    )
                )
            }
            add(interestsItem)

            // The buddy-up checkbox and its spacer appear only when that feature is on.
            if (features.hasBuddyUp()) {
                add(AboutSpaceItem(builder.dimen(R.dimen.margin_bigger)))
                add(
                    CheckBoxItem(
                        CheckBoxItemData(
                            text = builder.getString(R.string.interested_in_buddying_up),
                            checked = buddyUp,
                            helperText = builder.getString(R.string.find_other_room_seekers)
                        )
                    )
                )
            }

            add(AboutSpaceItem(builder.dimen(R.dimen.margin_small)))
        }

        // The flags were already read into the field data above; clearing them here means the next
        // build passes false unless something sets them again.
        draft.minAge = draft.minAge.copy(state = false, stateUpdate = false)
        draft.maxAge = draft.maxAge.copy(state = false, stateUpdate = false)

        // Example: a scrollTo matching the fifth row gives 4. An id not in the list gives -1,
        // which becomes null, as does having no target.
        val position = if (scrollTo != null) {
            items.indexOfFirst { it.id == scrollTo }.takeIf { it != -1 }
        } else {
            null
        }
        setState(AboutSeekersState(items, position))
    }
}
