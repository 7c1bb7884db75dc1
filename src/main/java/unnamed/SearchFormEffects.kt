/*
 * Runs one of many small form and screen effects behind a single invokable object: the `kind`
 * fixed at construction picks the branch of invokeSuspend, and `first` and `second` hold the two
 * captured inputs, which each branch casts to its own types (a view model, a SavedState, an event
 * or a picker result). invoke copies the captured fields into a new instance carrying the given
 * completion and runs it at once. Several branches restore a form draft: they read "savedDraft"
 * from saved state or build a draft from the ad, the screen args or the user's profile, then write
 * it back and render, logging the opening only when the draft was newly built. The other branches
 * react to UI events, picker results or location updates by editing the view model's draft and
 * sending navigation or message events. The companion sets up the search results state in the same
 * restore-or-build way.
 */
package unnamed

import com.ralletix.integration.webservice.exception.ClientException
import com.ralletix.spareroomuk.R
import androidx.lifecycle.SavedStateHandle
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import unnamed.DateTimeUtils.toZonedDateTime

/**
 * The meaning of first and second depends on kind, and a wrong pairing fails with a
 * ClassCastException inside the branch. The continuation parameter is accepted but not kept.
 */
class SearchFormEffects(
    private val first: Any?,
    private val second: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : (Continuation<Any?>) -> Any? {

    /**
     * Swaps the argument order so that the view model lands in first and the saved state in
     * second, which is the layout the draft-restoring branches (kinds 0, 5, 17, 18, 23 and 27)
     * cast against.
     */
    constructor(
        savedState: SavedState,
        viewModel: StatefulViewModel,
        continuation: Continuation<*>?,
        kind: Int,
    ) : this(viewModel, savedState, continuation, kind)

    /**
     * A new instance is built for each call so the given completion travels with the same inputs
     * and kind. The Unit passed to invokeSuspend is not read by any branch.
     */
    override fun invoke(completion: Continuation<Any?>): Any? =
        SearchFormEffects(first, second, completion, kind).invokeSuspend(Unit)

    /**
     * Kind 27. The "args" entry must be present in saved state, or the !! throws before anything
     * is restored.
     */
    private fun restoreProfileDraft(): Any? {
        val savedState = second as SavedState
        val args = savedState.get<ProfileArgs>("args")!!
        val saved = savedState.get<ProfileDraft>("savedDraft")
        val viewModel = first as ProfileViewModel
        // With no saved draft, the draft is built from the args and the user's profile. When there
        // is no user or no profile, every profile-derived field is null.
        val draft = if (saved == null) {
            val profile = viewModel.userRepository.user?.profile()
            // Stays are kept only when positive. For example, a profile minStay of 0 becomes null
            // and a maxStay of 6 stays 6.
            ProfileDraft(
                args.isEditing,
                args.entryPoint,
                profile?.firstName,
                profile?.dateOfBirth,
                profile?.situation,
                profile?.gender,
                profile?.occupation,
                profile?.moveInDate,
                profile?.minStay?.takeIf { it > 0 },
                profile?.maxStay?.takeIf { it > 0 },
            )
        } else {
            saved
        }
        // Writing the draft back to saved state means a later restore takes the saved branch and
        // skips the opening analytics below.
        viewModel.draft = draft
        savedState.set("savedDraft", draft)
        // Opening analytics run only for a freshly built draft, never after a restore.
        if (saved == null) {
            viewModel.logEvent(ProfileEvent.FORM_OPENED)
            // Maps each entry point type to a source label. An entry point that matches no listed
            // type throws NoWhenBranchMatchedException.
            val source = when (args.entryPoint) {
                is FromOnboarding -> "from_onboarding"
                is FromHome -> "from_home"
                is FromMessages -> "from_messages"
                is FromSavedAdverts -> "from_saved_adverts"
                is FromAccount -> "from_account"
                is FromAdvertMessaged -> "from_advert_messaged"
                is FromAccountWarning -> "from_account_warning"
                else -> throw NoWhenBranchMatchedException()
            }
            // Logged right after FORM_OPENED, so a first opening produces two events.
            viewModel.logEvent(ProfileEvent(source, 3))
        }
        viewModel.render()
        return Unit
    }

    /**
     * Kind 13. first is the UI event and second the address view model. An event that matches no
     * branch leaves the draft untouched.
     */
    private fun handleLocationEvent(): Any? {
        val event = first
        val viewModel = second as AddressViewModel2
        if (event is LocationSelected) {
            val locationId = event.id
            // Choosing a location resets the draft, clearing the location and street, before the
            // new id is stored.
            viewModel.draft.reset(clearLocation = true, clearStreet = true, samePostcode = true)
            val draft = viewModel.draft
            draft.locationId = locationId
            val option = draft.locations.firstOrNull { it.id == locationId }
            // When the id is not in draft.locations, the field is built with a null name.
            draft.locationField = InputField(option?.name)
            viewModel.refreshForm()
            // Each handled selection clears the location state after refreshing the form.
            viewModel.setLocationState(null)
        } else if (event is AreaSelected) {
            val areaId = event.id
            val draft = viewModel.draft
            draft.areaId = areaId
            val area = draft.areas.firstOrNull { it.id == areaId }
            draft.areaField = InputField(area?.name)
            viewModel.refreshForm()
            viewModel.setLocationState(null)
        } else if (event is PostcodeEntered) {
            viewModel.searchPostcode(event.postcode, true, true)
        } else if (event is CurrentLocationClicked) {
            // The mode is switched before the current-location search starts.
            viewModel.draft.mode = CurrentLocationMode
            viewModel.searchCurrentLocation(null, true, true)
        } else if (event is AddressConfirmed) {
            val address = event.address
            val street = address.street
            val draft = viewModel.draft
            val postcode = address.postcode
            // Areas are kept only when the postcode did not change
            draft.reset(samePostcode = draft.postcodeField.text == postcode)
            draft.mode = AddressMode
            // The location field shows the street and the postcode on two lines, separated by a
            // newline.
            draft.locationField = InputField("$street\n$postcode")
            draft.streetField = InputField(street)
            draft.postcodeField = InputField(postcode)
            // The draft's areas are replaced wholesale by the confirmed address's areas.
            draft.areas.clear()
            draft.areas.addAll(address.areas as List<Neighbourhood>)
            draft.verified = address.verified
            // Errors are cleared because the confirmed address fills every address field.
            viewModel.clearErrors()
            viewModel.refreshForm()
            viewModel.setLocationState(null)
        } else if (event is PermissionResult) {
            val permissions = viewModel.permissions
            val results = event.results
            // Results are acted on only when every requested permission name has an answer; a
            // partial answer is ignored. For example, with names {fine, coarse} and results {fine:
            // true, coarse: false}, the check passes and the denial message is sent.
            if (results.keys.containsAll(permissions.names().toList())) {
                // Only when all permissions are granted is a location requested. The method then
                // returns early, even when no activity is available.
                if (results.isNotEmpty() && results.all { it.value }) {
                    val activity = viewModel.activityProvider.currentActivity
                    if (activity != null) {
                        viewModel.locationHelper.requestLocation(activity, 3, LocationCallbacks(1), LocationCallbacks(2))
                    }
                    return Unit
                }
                // Reached on any denial, and also when both the permission names and the results
                // are empty, because the isNotEmpty check fails.
                viewModel.sendEvent(ShowPermissionMessage(PermissionMessage(LocationPermissionDenied)))
            }
        } else if (event is LocationSettingsResult) {
            // Enabled settings show loading and ask for one update; denied settings hide loading.
            // Any other subtype throws.
            when (event) {
                is LocationSettingsEnabled -> {
                    viewModel.showLocationLoading()
                    viewModel.locationHelper.requestSingleUpdate()
                }
                is LocationSettingsDenied -> viewModel.hideLocationLoading()
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }

    /**
     * Kind 14. A null result, or a value that matches no branch, does nothing.
     */
    private fun handleDraftAction(): Any? {
        val action = first as ScreenResult?
        val screen = second as AddressViewModel2
        when (val draftAction = action?.value) {
            is StreetClicked -> screen.sendEvent(OpenStreetInput(draftAction.text))
            is TownClicked -> screen.sendEvent(OpenTownInput(draftAction.text))
            is AddressClicked -> {
                (screen.draft.mode as? SavedAddressMode)?.let { state ->
                    screen.sendEvent(OpenSavedAddress(state.id))
                }
            }
            is HelpRequested -> screen.sendEvent(OpenAddressHelp)
            is StreetEdited -> screen.validateStreet(null, true, true)
            is TownEdited -> screen.validateTown(null, true, true)
            is FindAddressClicked -> if (screen.draft.mode is ManualAddressMode) performAreaLookupUseCase(screen)
        }
        return Unit
    }

    /**
     * Both fields must be filled before a lookup. The local named postcode holds the street
     * field's text when it is not blank, and areaInput holds the postcode field's text with its
     * spaces removed, so "X1 2Y" becomes "X12Y".
     */
    private fun performAreaLookupUseCase(screen: AddressViewModel2) {
        val draft = screen.draft
        val postcode = draft.streetField.text?.takeUnless(String::isBlank)
        val areaInput = screen.draft.postcodeField.text.orEmpty().replace(" ", "")

        val isValidPostcode = postcode != null
        val isValidArea = !areaInput.isBlank()
        // The same postcode error is used both for an empty lookup and for a client failure.
        val screenState = AddressFieldError.POSTCODE

        if (isValidPostcode.and(isValidArea)) {
            // Loading is switched on and the error is cleared before the lookup runs.
            screen.draft.isLoading = true
            screen.setError(null)
            // runCatching is inline, so the return in the empty-areas case leaves the whole method
            // and onFailure is not reached.
            runCatching {
                val lookup = screen.postcodeLookup.find(areaInput)
                val areas = lookup?.areas().orEmpty()
                val center = lookup?.center()
                when {
                    // When no areas are found, the postcode field gets an error with a popup,
                    // loading stops, and the screen error is set to the postcode.
                    areas.isEmpty() -> {
                        screen.draft.let {
                            it.postcodeField = it.postcodeField.copy(
                                isError = true,
                                hasPopUp = true,
                            )
                        }
                        screen.draft.isLoading = false
                        screen.setError(screenState)
                        return
                    }

                    else ->
                        screen.sendEvent(
                            AddressFound(
                                Address2(
                                    areaInput,
                                    screen.draft.streetField.text!!,
                                    center,
                                    areas,
                                )
                            )
                        )
                }
            }
                .onFailure {
                    // Any exception from the lookup lands here and stops loading. A
                    // ClientException is shown as a postcode error; any other failure is turned
                    // into a message by the error resolver, and the field error is cleared.
                    screen.draft.run {
                        isLoading = false
                        when (it) {
                            is ClientException -> {
                                postcodeField = postcodeField.copy(
                                    isError = true,
                                    hasPopUp = true,
                                )
                                screen.setError(screenState)
                            }
                            else -> {
                                screen.sendEvent(
                                    ShowErrorMessage(
                                        screen.errors.resolver.toErrorMessage(it).message
                                    )
                                )
                                screen.setError(null)
                            }
                        }
                    }
                }
        } else {
            // Each missing input marks its own field. The postcode popup shows only when the
            // street is valid, so only one popup appears at a time. For example, when both are
            // blank, the street gets a popup, the postcode gets an error without a popup, and the
            // error is STREET.
            if (!isValidPostcode) {
                screen.draft.let {
                    it.streetField = it.streetField.copy(
                        isError = true,
                        hasPopUp = true,
                    )
                }
            }
            if (!isValidArea) {
                screen.draft.let {
                    it.postcodeField = it.postcodeField.copy(
                        isError = true,
                        hasPopUp = isValidPostcode,
                    )
                }
            }
            // The street error takes precedence over the postcode error.
            screen.setError(
                if (!isValidPostcode) {
                    FormFieldError.STREET
                } else {
                    screenState
                }
            )
        }
    }

    /**
     * Kind 23. With no saved draft, the draft is built from the ad. Profile fallbacks apply only
     * to a new ad that is not an OfferedRoomAd, and they dereference args with !!.
     */
    private fun restoreAvailabilityDraft(): Any? {
        val savedState = second as SavedState
        var draft = savedState.get<AvailabilityDraft2>("savedDraft")
        val viewModel = first as AvailabilityHandler
        if (draft == null) {
            val ad = viewModel.ad()
            val isOffered = ad is OfferedRoomAd
            var minStay = ad.minStay
            var moveInTime: ZonedDateTime? = null
            val userRepository = viewModel.userRepository
            val args = viewModel.args
            // A new ad for a wanted room falls back to the user's profile
            if (minStay == null) {
                minStay = if (!args!!.editing && !isOffered) userRepository.user?.profile()?.minStay else null
            }
            var maxStay = ad.maxStay
            if (maxStay == null) {
                maxStay = if (!args!!.editing && !isOffered) userRepository.user?.profile()?.maxStay else null
            }
            // Non-positive stays count as unset. For example, a minStay of 0 becomes null.
            if (minStay == null || minStay <= 0) {
                minStay = null
            }
            if (maxStay == null || maxStay <= 0) {
                maxStay = null
            }
            // When both stays are set, they are put in order. For example, min 12 and max 6 give
            // the range 6..12; when only one is set, it is kept as is.
            val stay = if (minStay != null && maxStay != null) {
                NumberRange(minOf(minStay, maxStay), maxOf(minStay, maxStay))
            } else {
                NumberRange(minStay, maxStay)
            }
            // Short lets and flexible dates apply only to offered ads, and the available days
            // default to AllWeek.
            val shortLets = ad is OfferedRoomAd && ad.shortLets
            val daysAvailable = ad.daysAvailable ?: AllWeek
            var availableFrom = ad.availableFrom
            if (availableFrom == null) {
                if (!args!!.editing && !isOffered) {
                    // The move-in date is never earlier than now
                    moveInTime = userRepository.user?.profile()?.moveInDate
                        ?.let { toZonedDateTime(it.toLocalDate()) }
                        ?.coerceAtLeast(ZonedDateTime.now())
                }
                // Falls back to the current time when no profile move-in date applies, such as
                // when editing, for an offered ad, or when the profile has no date.
                availableFrom = moveInTime ?: ZonedDateTime.now()
            }
            val flexibleDates = if (ad is OfferedRoomAd) ad.flexibleDates else false
            draft = AvailabilityDraft2(
                shortLets,
                isOffered,
                daysAvailable,
                availableFrom,
                stay.lower,
                stay.upper,
                flexibleDates,
            )
        }
        // The draft is stored and the screen tracked on every run, including after a restore. This
        // needs non-null args.
        viewModel.draft = draft
        savedState.set("savedDraft", draft)
        val formArgs = viewModel.args!!
        viewModel.analytics.trackScreen(formArgs.adId, formArgs.editing, formArgs.origin)
        viewModel.render()
        return Unit
    }

    /**
     * Kind 24. Each click opens a sheet or picker built from the current draft, and the
     * flexible-dates toggle edits the draft directly.
     */
    private fun handleAvailabilityEvent(): Any? {
        val event = first
        val viewModel = second as AvailabilityHandler
        if (event is DaysAvailableClicked) {
            val selectedOption = viewModel.draft.daysAvailable
            val sheets = viewModel.sheets
            val title = sheets.getString(R.string.days_available)
            // The three options always appear in this order, and the one matching the current
            // choice is flagged as selected.
            val options = listOf(
                SheetOption(
                    DaysAvailableValue(AllWeek),
                    sheets.getString(R.string.all_week),
                    selectedOption is AllWeek,
                ),
                SheetOption(
                    DaysAvailableValue(MondayToFriday),
                    sheets.getString(R.string.monday_to_friday),
                    selectedOption is MondayToFriday,
                ),
                SheetOption(
                    DaysAvailableValue(WeekendsOnly),
                    sheets.getString(R.string.weekends_only),
                    selectedOption is WeekendsOnly,
                ),
            )
            viewModel.sendEvent(ShowAvailabilityOptions(OptionSheet(DaysAvailableSheet, title, options, false)))
        } else if (event is AvailableFromClicked) {
            val draft = viewModel.draft
            // The picker starts from the draft's available-from date and uses the offered flag.
            val picker = viewModel.optionsBuilder.buildAvailableFromFilter(draft.availableFrom, draft.isRoomOffered)
            viewModel.sendEvent(ShowDatePicker(picker))
        } else if (event is MinStayClicked) {
            val draft = viewModel.draft
            viewModel.sendEvent(ShowAvailabilityOptions(viewModel.sheets.minStaySheet(draft.minStay)))
        } else if (event is MaxStayClicked) {
            val draft = viewModel.draft
            viewModel.sendEvent(ShowAvailabilityOptions(viewModel.sheets.maxStaySheet(draft.maxStay)))
        } else if (event is FlexibleDatesToggled) {
            val draft = viewModel.draft
            // The flag is flipped and validated before render, so the rendered form includes the
            // validation result.
            draft.flexibleDates = !draft.flexibleDates
            viewModel.validate()
            viewModel.render()
        }
        return Unit
    }

    /**
     * Kind 26. Stores the chosen days, then validates before rendering.
     */
    private fun selectDaysAvailable(): Any? {
        val viewModel = first as AvailabilityHandler
        val draft = viewModel.draft
        draft.daysAvailable = second as DaysAvailable
        viewModel.validate()
        viewModel.render()
        return Unit
    }

    /**
     * Kinds 0 to 27 each have a branch. Any other value, including a negative one, runs the
     * date-picked branch at the end. The result argument is not read.
     */
    fun invokeSuspend(result: Any?): Any? = when (kind) {
        // The screen is tracked on every run, before the draft is restored.
        0 -> {
            val viewModel = first as AboutSeekersViewModel2
            val args = viewModel.args
            viewModel.analytics.trackScreen(args.adId, viewModel.isEditing, args.origin)
            val savedState = second as SavedState
            var draft = savedState.get<SeekerDetailsDraft>("savedDraft")
            if (draft == null) {
                val ad = viewModel.ad() as RoomWantedAd
                val ageRange = orderedRange(ad.minAge, ad.maxAge)
                val isIndividual = ad.householdType() is IndividualHousehold
                // Only a new ad for a single person is pre-filled from the user's profile
                val canPrefill = !args.editing
                val userRepository = viewModel.userRepository
                // The ad's gender comes first. The profile gender is used only for a new ad for an
                // individual household.
                val gender = ad.gender
                    ?: userRepository.user?.profile()?.toGender().takeIf { isIndividual && canPrefill }
                var occupation = ad.occupation
                // An individual household cannot keep a mixed occupation, so it is cleared and may
                // then be prefilled from the profile.
                if (isIndividual && occupation is MixedOccupation) {
                    occupation = null
                }
                if (occupation == null) {
                    occupation = userRepository.user?.profile()?.occupation.takeIf { isIndividual && canPrefill }
                }
                // The minimum age comes from the ad's range, or else from the user's age under the
                // same prefill rule. The maximum age comes only from the range.
                val minAge = ageRange.lower?.toString()
                    ?: viewModel.userAge().takeIf { isIndividual && canPrefill }
                draft = SeekerDetailsDraft(
                    type = HouseholdTypeInput(InputField(), ad.householdType()),
                    gender = GenderInput(InputField(), gender),
                    minAge = InputField(minAge, isNumeric = true),
                    maxAge = InputField(ageRange.upper?.toString(), isNumeric = true),
                    occupation = occupation,
                    smoker = ad.smoker,
                    hasPets = ad.hasPets,
                    firstName = ad.firstName,
                    interests = viewModel.interests.selected.current(),
                    buddyUp = ad.buddyUp,
                    isCouple = ad.isCouple,
                )
            }
            viewModel.draft = draft
            savedState.set("savedDraft", draft)
            // The draft is stored even when no view is attached, but the state is updated only
            // when one is.
            if (viewModel.isViewAttached()) {
                viewModel.updateState(null)
            }
            Unit
        }
        // Kind 1. The gender is stored in a new GenderInput with a new InputField, so any earlier
        // field state is dropped.
        1 -> {
            val viewModel = first as AboutSeekersViewModel2
            viewModel.draft.gender = GenderInput(InputField(), second as Gender?)
            viewModel.updateState(null)
            Unit
        }
        2 -> {
            val viewModel = first as AboutSeekersViewModel
            @Suppress("UNCHECKED_CAST")
            viewModel.draft.interests = second as List<Nothing>
            viewModel.updateState(null)
            Unit
        }
        3 -> {
            val viewModel = first as AboutSeekersViewModel
            viewModel.draft.occupation = second as Occupation?
            viewModel.updateState(null)
            Unit
        }
        // Kind 4. The occupant count before and after the household change decides which fields
        // are reset, and isCouple is true only for CoupleHousehold.
        4 -> {
            val viewModel = first as AboutSeekersViewModel2
            val previousCount = viewModel.draft.occupantCount()
            val type = second as HouseholdType
            viewModel.draft.type = HouseholdTypeInput(InputField(), type)
            viewModel.draft.isCouple = type == CoupleHousehold
            val count = viewModel.draft.occupantCount()
            val userRepository = viewModel.userRepository
            if (count == 1) {
                // A group gender becomes the matching single-person gender
                var gender = viewModel.draft.gender.gender
                // A group gender collapses to one single-person gender, with male taking priority
                // over female and female over non-binary. For example, a gender with both hasMale
                // and hasFemale becomes MALE. A null or "any" gender is replaced by the profile
                // gender.
                if (gender != null && !gender.isAny) {
                    if (gender.hasMale) {
                        gender = Gender.MALE
                    } else if (gender.hasFemale) {
                        gender = Gender.FEMALE
                    } else if (gender.hasNonBinary) {
                        gender = Gender.NON_BINARY
                    }
                } else {
                    gender = userRepository.user?.profile()?.toGender()
                }
                val draft = viewModel.draft
                draft.gender = draft.gender.copy(gender = gender)
            } else if (count > previousCount) {
                val draft = viewModel.draft
                draft.gender = draft.gender.copy(gender = null)
            }
            // For a single person, a blank minimum age is filled with the user's age and the
            // maximum age is cleared.
            if (count == 1) {
                val minAge = viewModel.draft.minAge.value
                if (minAge == null || minAge.isBlank()) {
                    viewModel.draft.minAge = InputField(viewModel.userAge())
                }
            }
            if (count == 1) {
                viewModel.draft.maxAge = InputField()
            } else if (count > previousCount) {
                val draft = viewModel.draft
                val maxAge = draft.maxAge
                val hasError = draft.minAge.isError == true || viewModel.draft.gender.field.isError == true
                draft.maxAge = maxAge.copy(isError = hasError)
            }
            // For a single person, a mixed occupation is cleared and an empty occupation is taken
            // from the profile.
            if (count == 1) {
                val draft = viewModel.draft
                if (draft.occupation is MixedOccupation) {
                    draft.occupation = null
                }
                if (draft.occupation == null) {
                    draft.occupation = userRepository.user?.profile()?.occupation
                }
            }
            viewModel.updateState(null)
            Unit
        }
        // Kind 5. Restores or builds the room preferences draft. The "args" entry is read on every
        // run, so it must exist even when a draft is saved.
        5 -> {
            val savedState = second as SavedState
            var draft = savedState.get<RoomPreferencesDraft>("savedDraft")
            val viewModel = first as SearchDraftHandler
            if (draft == null) {
                val ad = viewModel.ad() as RoomWantedAd
                // A negative budget counts as absent. For example, -1 gives a null amount and an
                // empty field. The billing period defaults to PerMonth.
                val amount = ad.budget?.amount?.takeUnless { it < 0 }
                val budgetField = InputField(amount?.toString(), isNumeric = true)
                val budget = BudgetSelection(amount, ad.budget?.billingPeriod ?: PerMonth)
                var roomSize = ad.roomSize
                // Groups always get MultipleRooms and couples DoubleRoom. Individuals keep only a
                // single or double room, and any other size becomes null. An unknown household
                // type throws.
                roomSize = when (ad.householdType()) {
                    is GroupHousehold -> MultipleRooms
                    is CoupleHousehold -> DoubleRoom
                    is IndividualHousehold -> roomSize.takeIf { it is SingleRoom || it is DoubleRoom }
                    else -> throw NoWhenBranchMatchedException()
                }
                draft = RoomPreferencesDraft(
                    budgetField,
                    budget,
                    roomSize,
                    ad.householdType(),
                    ad.amenities ?: Amenities(false, false, false, false, false, false, false, false, false, false),
                )
            }
            viewModel.draft = draft
            savedState.set("savedDraft", draft)
            val args = savedState.get<AdFormArgs>("args")!!
            viewModel.analytics.trackScreen(args.adId, args.isEditing, args.origin)
            viewModel.updateState(null)
            Unit
        }
        // Kind 6. Room size and amenity changes clear the focus before editing the draft.
        6 -> {
            val event = first
            val viewModel = second as SearchDraftHandler
            if (event is BillingPeriodClicked) {
                val billingPeriod = viewModel.draft.budget.billingPeriod
                val options = viewModel.options
                val title = options.getString(R.string.billing_period)
                // The sheet lists the configured billing periods and flags the one matching the
                // draft's current period.
                val items = options.config.billingPeriodOptions().map { option ->
                    SheetOption(BillingPeriodValue(option.period), option.label, option.period == billingPeriod)
                }
                viewModel.sendEvent(ShowBudgetOptions(OptionSheet(BillingPeriodSheet, title, items, false)))
            } else if (event is RoomSizeSelected) {
                val roomSize = event.roomSize
                viewModel.sendEvent(ClearFocus)
                viewModel.draft.roomSize = roomSize
                viewModel.updateState(null)
            } else if (event is AmenityToggled) {
                val toggle = event.toggle
                viewModel.sendEvent(ClearFocus)
                val amenities = viewModel.draft.amenities
                // Each toggle flips exactly one flag on a copy of the amenities. An unknown toggle
                // throws before the draft is changed.
                val updated = when (toggle) {
                    is FurnishedToggle -> amenities.copy(furnished = !amenities.furnished)
                    is WashingMachineToggle -> amenities.copy(washingMachine = !amenities.washingMachine)
                    is GardenToggle -> amenities.copy(garden = !amenities.garden)
                    is BalconyToggle -> amenities.copy(balcony = !amenities.balcony)
                    is ParkingToggle -> amenities.copy(parking = !amenities.parking)
                    is GarageToggle -> amenities.copy(garage = !amenities.garage)
                    is DisabledAccessToggle -> amenities.copy(disabledAccess = !amenities.disabledAccess)
                    is LivingRoomToggle -> amenities.copy(livingRoom = !amenities.livingRoom)
                    is BroadbandToggle -> amenities.copy(broadband = !amenities.broadband)
                    is EnsuiteToggle -> amenities.copy(ensuite = !amenities.ensuite)
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.draft.amenities = updated
                viewModel.updateState(null)
            }
            Unit
        }
        // Kind 7. Only the billing period changes, and the budget amount is kept.
        7 -> {
            val viewModel = first as SearchDraftHandler
            val draft = viewModel.draft
            draft.budget = draft.budget.copy(billingPeriod = second as BillingPeriod)
            viewModel.updateState(null)
            Unit
        }
        // Kind 8. Most actions map directly to a navigation event. LoggedOut shows a message
        // instead of sending an event.
        8 -> {
            val action = first as AccountAction
            val viewModel = second as AccountViewModel8
            when (action) {
                is UpgradeClicked -> {
                    // The click is recorded before eligibility is computed.
                    viewModel.preferences.setUpgradeClicked(true)
                    val userRepository = viewModel.userRepository
                    val user = userRepository.user
                    // Eligible means either an upgrade that is present, not expired and not
                    // cancelled, or a trial that has not been used.
                    val eligible =
                        (user != null && user.hasUpgrade() && !user.isUpgradeExpired() && !user.isUpgradeCancelled()) ||
                            userRepository.user.let { it != null && it.hasTrial() && !it.isTrialUsed() }
                    viewModel.sendEvent(OpenUpgrade(UpgradeArgs(eligible)))
                }
                is SettingsClicked -> viewModel.sendEvent(OpenSettings)
                is HelpClicked -> viewModel.sendEvent(OpenHelp)
                is FeedbackClicked -> viewModel.sendEvent(OpenFeedback)
                is ContactClicked -> viewModel.sendEvent(OpenContact(ContactRequest(GeneralEnquiry)))
                is PrivacyClicked -> viewModel.sendEvent(OpenPrivacy)
                is AboutClicked -> viewModel.sendEvent(OpenAbout)
                is TermsClicked -> viewModel.sendEvent(OpenTerms)
                is LoggedOut -> viewModel.showMessage(viewModel.strings.getString(R.string.logged_out))
                is RateAppClicked -> viewModel.sendEvent(OpenRateApp)
                is ShareAppClicked -> viewModel.sendEvent(OpenShareApp)
                is NotificationsClicked -> viewModel.sendEvent(OpenNotifications)
                is PasswordClicked -> viewModel.sendEvent(OpenChangePassword)
                is AccountWarningClicked -> viewModel.sendEvent(OpenProfile2(ProfileArgs(FromAccountWarning, false)))
            }
            Unit
        }
        // Kind 9. Loading is cleared before any result is handled. A deleted account is recorded
        // in preferences before the event is sent, and an unknown result type throws.
        9 -> {
            val viewModel = first as AccountViewModel8
            viewModel.setLoading(null)
            when (val requestResult = second as AccountRequestResult) {
                is AccountDeleted2 -> {
                    viewModel.preferences.setAccountDeleted(true)
                    viewModel.sendEvent(OnAccountDeleted(requestResult.account))
                }
                is AccountRequestFailed2 -> viewModel.sendEvent(ShowAccountError(requestResult.message))
                is DeletionRequested ->
                    viewModel.showMessage(viewModel.strings.getString(R.string.deletion_request_submitted))
                is AccountDeactivated ->
                    viewModel.showMessage(viewModel.strings.getString(R.string.account_deactivated))
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        // Kind 10. Passes the nullable Int from second straight to setLoading.
        10 -> {
            (first as AccountViewModel8).setLoading(second as Int?)
            Unit
        }
        // Kind 11. A finished or dismissed picker returns to idle and an error marks the location
        // as failed. A null or other value leaves the state as it is.
        11 -> {
            val pickerResult = (first as ScreenResult?)?.value
            val viewModel = second as AddressViewModel2
            when (pickerResult) {
                is LocationPickerDone -> viewModel.setLocationState(LocationIdle)
                is LocationPickerError -> viewModel.setLocationState(LocationFailed)
                is LocationPickerDismissed -> viewModel.setLocationState(LocationIdle)
            }
            Unit
        }
        12 -> {
            val update = first as LocationUpdate
            val viewModel = second as AddressViewModel2
            // An exception from reverse geocoding becomes null via getOrNull, so a thrown error
            // and a failed result both end with loading hidden and a message. The message says "no
            // connection" when offline and "postcode not found" otherwise. Only the failed result
            // also logs its reason.
            if (update is LocationAvailable) {
                val latitude = update.location.latitude
                val longitude = update.location.longitude
                viewModel.showLocationLoading()
                val geocoded = runCatching { viewModel.geocoder.reverseGeocode(latitude, longitude) }.getOrNull()
                val strings = viewModel.strings
                if (geocoded == null) {
                    viewModel.hideLocationLoading()
                    val message = if (!strings.network.isConnected()) {
                        strings.getString(R.string.no_connection)
                    } else {
                        strings.getString(R.string.postcode_not_found)
                    }
                    viewModel.sendEvent(ShowLocationError(message))
                } else if (geocoded.isFailure()) {
                    viewModel.logEvent(LocationLookupFailed(geocoded.reason()))
                    viewModel.hideLocationLoading()
                    val message = if (!strings.network.isConnected()) {
                        strings.getString(R.string.no_connection)
                    } else {
                        strings.getString(R.string.postcode_not_found)
                    }
                    viewModel.sendEvent(ShowLocationError(message))
                } else {
                    // On success, the lookup is logged and the found postcode goes into the same
                    // postcode search used for typed entries.
                    viewModel.logEvent(LocationLookupSucceeded)
                    viewModel.searchPostcode(geocoded.postcode(), true, true)
                }
            } else {
                // Only unavailable and cancelled updates hide loading quietly; any other update
                // type throws.
                if (update !is LocationUnavailable && update !is LocationCancelled) {
                    throw NoWhenBranchMatchedException()
                }
                viewModel.hideLocationLoading()
            }
            Unit
        }
        13 -> handleLocationEvent()
        14 -> handleDraftAction()
        // Kind 15. The listing is marked pending before the upgrade screen opens.
        15 -> {
            val viewModel = first as ListingViewModel
            viewModel.listing.status = PendingStatus
            viewModel.sendEvent(OpenUpgradeScreen(second as UpgradeArgs))
            Unit
        }
        // Kind 16. An unsuccessful update is turned into an exception, which runCatching captures.
        // The branch's value is that Result rather than Unit.
        16 -> {
            val viewModel = first as ListingViewModel
            val reference = viewModel.listing.reference()
            val update = second as AdUpdate
            runCatching {
                if (!viewModel.adRepository.updateAd(reference, update).isSuccessful()) {
                    throw Exception()
                }
            }
        }
        // Kind 17. The feed holds only the advert from the args, with the selection set to that
        // advert at index 0.
        17 -> {
            val args = (second as SavedState).get<AdvertArgs>("args")!!
            val viewModel = first as AdvertViewModel5
            val advert = args.advert
            val feed = viewModel.feedFactory.createFeed(listOf(advert), SelectionPredicate(advert, 0), null, null)
            viewModel.setState(FeedState(feed))
            Unit
        }
        // Kind 18. The args are needed only when no draft is saved, and OPENED is logged only
        // then. Rendering waits for an attached view.
        18 -> {
            val savedState = second as SavedState
            val saved = savedState.get<AdChangeDraft>("savedDraft")
            val viewModel = first as AccountViewModel
            val draft = if (saved == null) {
                val args = savedState.get<AdChangeArgs>("args")!!
                AdChangeDraft(args.reference, args.reason, args.items)
            } else {
                saved
            }
            viewModel.draft = draft
            savedState.set("savedDraft", draft)
            if (saved == null) {
                viewModel.logEvent(AdChangeEvent.OPENED)
            }
            if (viewModel.isViewAttached()) {
                viewModel.render()
            }
            Unit
        }
        // Kind 19. Same as kind 16, but the reference comes from the draft instead of the listing.
        19 -> {
            val viewModel = first as AccountViewModel
            val reference = viewModel.draft.reference
            val update = second as AdUpdate
            runCatching {
                if (!viewModel.adRepository.updateAd(reference, update).isSuccessful()) {
                    throw Exception()
                }
            }
        }
        // Kind 20. Choosing a situation stores it first. Any situation other than OtherSituation
        // saves at once, and SaveClicked saves whatever is selected.
        20 -> {
            val event = first
            val viewModel = second as SituationViewModel
            if (event is SituationSelected) {
                val situation = event.situation
                viewModel.draft.situation = situation
                // Any other situation needs a description first
                if (situation is OtherSituation) {
                    // Save stays disabled and the description popup shows until a description is
                    // given.
                    viewModel.setSaveEnabled(false)
                    val draft = viewModel.draft
                    draft.description = draft.description.copy(hasPopUp = true)
                    viewModel.updateState(null)
                } else {
                    viewModel.save()
                }
            } else if (event is SaveClicked) {
                viewModel.save()
            }
            Unit
        }
        // Kind 21. Only a retry request changes the state.
        21 -> {
            if ((first as ScreenResult?)?.value is RetryRequested) {
                (second as SituationViewModel).updateState(SituationRetry)
            }
            Unit
        }
        // Kind 22. Pending work is cancelled before the new value is converted. The same converted
        // value is then written to both the parent's state and current.
        22 -> {
            val holder = first as ValueHolder4
            holder.cancelPending()
            val value = holder.convert(second)
            holder.parent.state.value = value
            holder.current.value = value
            Unit
        }
        23 -> restoreAvailabilityDraft()
        24 -> handleAvailabilityEvent()
        // Kind 25. The date applies only when the picker was opened for the available-from field.
        // The casts throw when the result is not a ScreenResult or the date is not a LocalDate.
        25 -> {
            val dateResult = first as DateResult
            if ((dateResult.result as ScreenResult).value is AvailableFromClicked) {
                val viewModel = second as AvailabilityHandler
                val draft = viewModel.draft
                draft.availableFrom = toZonedDateTime(dateResult.date as LocalDate)
                viewModel.validate()
                viewModel.render()
            }
            Unit
        }
        26 -> selectDaysAvailable()
        27 -> restoreProfileDraft()
        else -> {
            // Reached for kind 28 and above, or any kind not listed. Each pick is logged before
            // the draft changes: the date of birth is stored as a LocalDate, and the move-in date
            // is converted to a ZonedDateTime.
            val dateResult = first as DateResult
            val value = (dateResult.result as ScreenResult).value
            val viewModel = second as ProfileViewModel
            if (value is DateOfBirthPicked) {
                val date = dateResult.date as LocalDate
                viewModel.logEvent(ProfileEvent.DATE_OF_BIRTH_SET)
                viewModel.draft.dateOfBirth = date
                viewModel.render()
            } else if (value is MoveInDatePicked) {
                val date = dateResult.date as LocalDate
                viewModel.logEvent(ProfileEvent.MOVE_IN_DATE_SET)
                viewModel.draft.moveInDate = toZonedDateTime(date)
                viewModel.render()
            }
            Unit
        }
    }

    companion object {
        /**
         * Gives the results screen its search state: the saved one after a restore, else one
         * built from the screen's arguments, which then loads its first results.
         */
        suspend fun initDraftFromArgs(handle: SavedStateHandle, scope: SearchResultsViewModel) {
            val saved = handle.get<MapSearchState>("savedDraft")
            // The "args" entry must be present only when nothing is saved.
            val draft = saved ?: handle.get<SearchParams>("args")!!.let { args ->
                MapSearchState(
                    displayMode = args.displayMode ?: SearchPlaceholder,
                    isNewSearch = args.isOffered,
                    isHistorical = false,
                    isHistoricalNewSearch = false,
                    showInlineNavigation = false,
                    showHighlightedAdverts = false,
                    trackImpressions = true,
                    isSyncEnabled = args.saved,
                    isInitialRequest = true,
                    advertsForMap = ArrayList(),
                    filters = args.filters,
                    savedAdvertsFilters = args.sort,
                    query = args.keyword,
                    mapBounds = null,
                ).also { it.searchSource = args.source }
            }
            // Storing the state in the handle means a later restore finds it and skips the loading
            // below.
            scope.draft = draft
            handle["savedDraft"] = draft
            if (saved == null) {
                // A stored search opened from the search list first takes its stored filters (a reload that is not manual).
                if (draft.searchSource != null) scope.fetchAndUpdate(false)
                // Runs on every first build, after the stored filters are fetched when a search
                // source is set.
                scope.refreshAdverts(resetPaging = true, initRequest = true)
            }
        }
    }
}
