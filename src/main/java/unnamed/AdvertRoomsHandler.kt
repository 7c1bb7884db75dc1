/*
 * Serves two place-advert screens from one class, chosen by which constructor runs. Each
 * constructor publishes a scaffold holding only a header, built from the PlaceAdvertArgs in the
 * SavedStateHandle, then launches a load action in a coroutine. The untyped fields roomsState and
 * validator hold different types on each screen, so the rooms methods and the preferences methods
 * must only be called on a handler built for their own screen. The publish methods turn the screen
 * draft into an item list and push it with setState. The apply methods copy the screen draft into
 * the shared ShortLetDraft and hand it to updateDraft.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.ralletix.spareroomuk.R
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.ralletix.model.business.TitleItem

/**
 * Backs two advert screens: the rooms overview ([variant] 1) and the new flatmate preferences ([variant] 0).
 */
class AdvertRoomsHandler : BaseStateHandler {
    val variant: Int
    /**
     * Holds a RoomsItemsBuilder or a PreferencesItemsBuilder, depending on the constructor.
     * publishRooms and publishPreferences cast it back, so calling the one for the other screen
     * throws ClassCastException.
     */
    val roomBuilder: AdvertViewModelBase
    /**
     * An AvailabilityOptionsBuilder on the rooms screen and a FeatureManager on the preferences
     * screen.
     */
    val extraDependency: Any
    val repo: DraftAdvertStateDao
    /**
     * Java callers see the getter as handlerNameValue. The same value is returned as tag.
     */
    @get:JvmName("handlerNameValue")
    val handlerName: String

    /**
     * Fixed per constructor, so the two screens report different tags.
     */
    override val tag: String get() = handlerName

    // Rooms draft on the overview screen; an Analytics instance on the preferences screen.
    var roomsState: Any? = null

    // Rent split validator on the overview screen; the preferences draft on the preferences screen.
    var validator: Any? = null

    /**
     * Rooms overview constructor. It reads PlaceAdvertArgs from the saved state under key, or
     * under "args" when key is null; a missing entry makes the !! throw NullPointerException. The
     * initial state holds only the header for the args' editing flag, so the header shows before
     * any draft is loaded.
     */
    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        dependencies: RoomsOverviewDependencies,
        key: String? = null,
        screenName: String? = null,
    ) : super(
        savedStateHandle,
        InitialState(
            RoomsOverviewUiState(
                FlagResolver.newScaffold(
                    (dependencies.builder as RoomsItemsBuilder).header(
                        (savedStateHandle.get<Serializable>(key ?: "args")!! as PlaceAdvertArgs).editing
                    )
                )
            )
        ),
        scope,
        key,
    ) {
        variant = 1
        // Each dependency is cast to its concrete type; a dependency of any other type makes
        // construction throw ClassCastException.
        roomBuilder = dependencies.builder as RoomsItemsBuilder
        extraDependency = dependencies.availabilityOptionsBuilder as AvailabilityOptionsBuilder
        validator = dependencies.wholePropertyRentSplitValidator as RentSplitValidator
        repo = dependencies.draftAdvertStateDao as DraftAdvertStateDao
        handlerName = "RoomsOverviewHandler"
        // Loading runs in a coroutine, so the constructor returns before any load work has run.
        // Until roomsState is set, onSelectionChanged ignores clicks and roomsDraft throws.
        launchDraftAction(LoadRoomsDraft(savedStateHandle, key, this, screenName, null, 1))
    }

    /**
     * Preferences constructor. Unlike the rooms constructor, it always reads the "args" entry and
     * passes a null key to the base class.
     */
    constructor(
        scope: HandlerScope,
        savedStateHandle: SavedStateHandle,
        builder: PreferencesItemsBuilder,
        featureManager: FeatureManager,
        draftAdvertStateDao: DraftAdvertStateDao,
    ) : super(
        savedStateHandle,
        InitialState(
            PreferencesUiState(
                FlagResolver.newScaffold(
                    builder.header((savedStateHandle.get<Serializable>("args")!! as PlaceAdvertArgs).editing)
                )
            )
        ),
        scope,
        null,
    ) {
        variant = 0
        roomBuilder = builder
        extraDependency = featureManager
        repo = draftAdvertStateDao
        handlerName = "NewFlatmatePreferencesHandler"
        // On this screen roomsState holds an Analytics instance rather than a rooms draft, so
        // roomsDraft and every method that uses it throw ClassCastException here.
        roomsState = Analytics()
        // The preferences draft lives in validator, which starts null, so preferencesDraft throws
        // until the field is assigned.
        launchPreferencesAction(LoadPreferencesDraft(savedStateHandle, this, null, 16))
    }

    companion object {
        /**
         * Flags the preferences draft as modified. The next publishPreferences passes the flag to
         * the scaffold and then resets it to false, so the flag is published once.
         */
        @JvmStatic
        fun markDraftDirty(handler: AdvertRoomsHandler) {
            handler.preferencesDraft().modified = true
        }
    }

    /**
     * Acts like a lateinit getter: a null validator throws UninitializedPropertyAccessException.
     * On the rooms screen validator is a RentSplitValidator, so the cast throws ClassCastException
     * instead.
     */
    private fun preferencesDraft(): AgeFilterState2 {
        return validator as AgeFilterState2?
            ?: throw UninitializedPropertyAccessException("lateinit property draft has not been initialized")
    }

    /**
     * Same pattern for the rooms draft held in roomsState. Callers read it again on every use
     * rather than caching it, so each call sees the current field value.
     */
    private fun roomsDraft(): RoomsState {
        return roomsState as RoomsState?
            ?: throw UninitializedPropertyAccessException("lateinit property draft has not been initialized")
    }

    /**
     * Rebuilds the whole preferences screen from the draft and publishes it, passing the given
     * effect and the draft's modified flag into the scaffold.
     */
    fun publishPreferences(effect: PreferencesEffect?) {
        val draft = preferencesDraft()
        val builder = roomBuilder as PreferencesItemsBuilder
        // Edit mode shows only the preference items and the extra items between spaces. The gender
        // and age sections appear only outside edit mode.
        val state = when (draft.isEditMode) {
            true -> FlagResolver.newScaffold(
                builder.header(true),
                buildList {
                    add(builder.mediumSpace())
                    val preferences = draft.preferences
                    addAll(builder.preferenceItems(preferences.details, preferences.selected))
                    add(builder.smallSpace())
                    addAll(builder.extraPreferenceItems(draft))
                    add(builder.mediumSpace())
                },
                effect = effect,
                modified = draft.modified,
            )

            false -> {
                val header = builder.header(false)
                val items = buildList {
                    val genderItems = buildList {
                        val advertiserType = draft.advertiserType
                        // Gender choices go to every advertiser type except Agent and
                        // LiveOutLandlord. Those two get an info item instead, but only when
                        // FeatureChecks.isGenderInfoEnabled() is true; otherwise the gender
                        // section stays empty.
                        if (advertiserType !is Agent && advertiserType !is LiveOutLandlord) {
                            add(builder.mediumSpace())
                            add(TitleItem3.create(builder.string(R.string.gender)))
                            add(builder.tinySpace())
                            val selectedGender = draft.preferences.selected
                            val labels = builder.formatter as GenderLabels
                            // Three options in a fixed order: female only, male only, no
                            // preference. Each is selected when the draft's selected preference is
                            // that exact type, and tapping it dispatches SelectGender with that
                            // type.
                            val options = buildList {
                                add(
                                    ChoiceItem.option(
                                        labels.genderPreferencesLabel(FemaleOnly),
                                        selected = selectedGender is FemaleOnly,
                                        icon = ItemFactory.icon(R.drawable.ic_female_user),
                                        iconTinted = true,
                                        action = AdvertViewModelBase.action(SelectGender(FemaleOnly)),
                                    )
                                )
                                add(
                                    ChoiceItem.option(
                                        labels.genderPreferencesLabel(MaleOnly),
                                        selected = selectedGender is MaleOnly,
                                        icon = ItemFactory.icon(R.drawable.ic_male_user),
                                        iconTinted = true,
                                        action = AdvertViewModelBase.action(SelectGender(MaleOnly)),
                                    )
                                )
                                // The no-preference option is built with plainOption and an empty
                                // drawable, in place of the tinted user icons the other two use.
                                add(
                                    ChoiceItem.plainOption(
                                        labels.genderPreferencesLabel(NoGenderPreference),
                                        selectedGender is NoGenderPreference,
                                        DrawableIcon(R.drawable.ic_empty),
                                        AdvertViewModelBase.action(SelectGender(NoGenderPreference)),
                                    )
                                )
                            }
                            addAll(options)
                            add(builder.smallSpace())
                            add(AdvertViewModelBase.divider())
                        } else if (FeatureChecks.isGenderInfoEnabled()) {
                            // Agents and live-out landlords get an explanation instead of gender options
                            add(builder.mediumSpace())
                            add(TitleItem3.create(builder.string(R.string.gender)))
                            add(builder.smallSpace())
                            // The info text joins three strings with single spaces: the notice for
                            // a live-out landlord or an agent, the current flatmate gender
                            // preferences text, and the tap-to-find-out-more prompt.
                            val text = (if (advertiserType is LiveOutLandlord) {
                                builder.string(R.string.live_out_landlord_gender_discrimination)
                            } else {
                                builder.string(R.string.agent_gender_discrimination)
                            }) + " " + builder.string(R.string.current_flatmate_gender_preferences) + " " +
                                builder.string(R.string.tap_to_find_out_more)
                            add(
                                DraftAdvertStateDao.infoItem(
                                    R.drawable.ic_info,
                                    text = UiText.of(text),
                                    action = AdvertViewModelBase.action(ShowGenderInfo),
                                )
                            )
                        }
                    }
                    addAll(genderItems)
                    add(builder.mediumSpace())
                    val preferences = draft.preferences
                    addAll(builder.preferenceItems(preferences.details, preferences.selected))
                    // Each age input carries its text plus one-shot flags (showError,
                    // requestFocus), which are consumed after every publish.
                    val minAge = draft.minAgeInput
                    val maxAge = draft.maxAgeInput
                    val ageItems = buildList {
                        add(builder.smallSpace())
                        add(AdvertViewModelBase.divider())
                        add(AdvertViewModelBase.anchor(AgeSectionAnchor))
                        add(TitleItem3.create(builder.string(R.string.age)))
                        add(builder.smallSpace())
                        val minText = minAge.text
                        val emptyResult = ValidationResults.EMPTY
                        // A null or blank min age skips AgeValidation and gets
                        // ValidationResults.EMPTY. For example, text " " is not validated at all.
                        val minValidation = if (minText != null && !minText.isBlank()) AgeValidation.validate(minText) else emptyResult
                        val minAgeLabel = builder.string(R.string.minimum_age)
                        // showError is compared with true, so a null flag hides the error just as
                        // false does. The validation result is computed either way but becomes
                        // error text only when the flag is set.
                        val showMinError = minAge.showError == true
                        val validationTexts = builder.validationTexts as ValidationTextProvider
                        val minAgeError = if (showMinError) validationTexts.errorText(minValidation) else null
                        // Both age fields accept at most two characters, so three-digit ages
                        // cannot be typed. Only the min field has an IME action, which dispatches
                        // MinAgeAction just as losing focus does; the max field reacts only to
                        // losing focus.
                        val minAgeField = ItemFactory.textInput(
                            label = minAgeLabel,
                            value = minAge.text,
                            placeholder = "18",
                            isEnabled = minAge.isEnabled,
                            maxLength = 2,
                            requestFocus = minAge.requestFocus,
                            error = minAgeError,
                            keyboard = KeyboardSpec(3),
                            imeAction = ImeAction(AdvertViewModelBase.action(MinAgeAction)),
                            onFocusLost = AdvertViewModelBase.action(MinAgeAction),
                        )
                        val maxText = maxAge.text
                        val maxValidation = if (maxText != null && !maxText.isBlank()) AgeValidation.validate(maxText) else emptyResult
                        val maxAgeLabel = builder.string(R.string.maximum_age)
                        val maxAgeError = if (maxAge.showError == true) validationTexts.errorText(maxValidation) else null
                        val maxAgeField = ItemFactory.textInput(
                            label = maxAgeLabel,
                            value = maxAge.text,
                            placeholder = "99",
                            isEnabled = maxAge.isEnabled,
                            maxLength = 2,
                            requestFocus = maxAge.requestFocus,
                            error = maxAgeError,
                            keyboard = KeyboardSpec(3),
                            onFocusLost = AdvertViewModelBase.action(MaxAgeAction),
                        )
                        // The min and max fields share one AgeRangeRow, which follows the
                        // AgeSectionAnchor and the age title.
                        add(AgeRangeRow(minAgeField, maxAgeField))
                    }
                    addAll(ageItems)
                    add(builder.largeSpace())
                    addAll(builder.extraPreferenceItems(draft))
                    add(builder.mediumSpace())
                }
                FlagResolver.newScaffold(header, items, effect = effect, modified = draft.modified)
            }
        }
        // State is published before the flags are consumed, so the rendered items still carry this
        // round's error, focus and modified values. The next publish starts without them unless
        // they are set again.
        setState(PreferencesUiState(state))
        val current = preferencesDraft()
        // One-shot input flags are cleared once they have been rendered
        current.minAgeInput = current.minAgeInput.consumed()
        current.maxAgeInput = current.maxAgeInput.consumed()
        current.modified = false
    }

    /**
     * Chooses one of three rooms layouts. Edit mode shows only the room items. Otherwise
     * showsAvailableFrom chooses between a layout with an available-from date selector and one
     * with description texts instead. Unlike publishPreferences, no modified flag is passed.
     */
    fun publishRooms(effect: RoomsEffect?) {
        val draft = roomsDraft()
        val builder = roomBuilder as RoomsItemsBuilder
        val state = if (draft.isEditMode) {
            FlagResolver.newScaffold(
                builder.header(true),
                buildList {
                    // The second argument to roomItems is true only in this edit-mode layout.
                    addAll(builder.roomItems(draft, true))
                    add(builder.mediumSpace())
                },
                effect = effect,
            )
        } else if (draft.showsAvailableFrom) {
            val header = builder.header(false)
            val items = buildList {
                val rentSplit = draft.rentSplit
                // The rent split item appears only when the draft has one; both layouts outside
                // edit mode follow this rule.
                if (rentSplit != null) {
                    add(builder.mediumSpace())
                    add(builder.rentSplitItem(rentSplit))
                }
                add(builder.mediumSpace())
                val availableFrom = draft.availableFrom
                val label = builder.string(R.string.available_from)
                // The stored availableFrom value is converted to a LocalDate and shown through the
                // builder's DateFormatter. Tapping the row dispatches PickAvailableDate.
                val date = availableFrom.toLocalDate()
                add(
                    RequestFactory.selectorItem(
                        label,
                        value = (builder.formatter as DateFormatter).format(date),
                        iconRes = R.drawable.ic_calendar,
                        showArrow = false,
                        action = AdvertViewModelBase.action(PickAvailableDate),
                    )
                )
                // With fees, the BillsSectionAnchor sits right before the bills-with-fees item
                // with no spacer. Without fees, a medium space comes before the plain bills item
                // and no anchor is added.
                if (draft.hasFees) {
                    add(AdvertViewModelBase.anchor(BillsSectionAnchor))
                    add(builder.billsWithFeesItem(draft))
                } else {
                    add(builder.mediumSpace())
                    add(builder.billsItem(draft))
                }
                add(builder.extraLargeSpace())
                add(AdvertViewModelBase.divider())
                addAll(builder.roomItems(draft, false))
                add(builder.smallSpace())
            }
            FlagResolver.newScaffold(header, items, effect = effect)
        } else {
            val header = builder.header(false)
            val items = buildList {
                val rentSplit = draft.rentSplit
                if (rentSplit != null) {
                    add(builder.mediumSpace())
                    add(builder.rentSplitItem(rentSplit))
                }
                add(builder.mediumSpace())
                // The same fee rule applies here, with a description above each case:
                // bills_fees_description with fees, bills_description without.
                if (draft.hasFees) {
                    add(RoomsItemsBuilder.description(builder.string(R.string.bills_fees_description)))
                    add(AdvertViewModelBase.anchor(BillsSectionAnchor))
                    add(builder.billsWithFeesItem(draft))
                } else {
                    add(RoomsItemsBuilder.description(builder.string(R.string.bills_description)))
                    add(builder.mediumSpace())
                    add(builder.billsItem(draft))
                }
                add(builder.largeSpace())
                add(RoomsItemsBuilder.description(builder.string(R.string.specify_rooms_details)))
                addAll(builder.roomItems(draft, false))
                add(builder.mediumSpace())
            }
            FlagResolver.newScaffold(header, items, effect = effect)
        }
        setState(RoomsOverviewUiState(state))
    }

    /**
     * Copies the preferences screen into the shared advert draft. Both age texts are parsed and
     * passed to AgeRanges.ordered, whose min and max become minAge and maxAge; the selected
     * flatmate preferences are copied too. The draft must be a ShortLetDraft or the cast throws.
     */
    fun applyAgeRange() {
        val advertDraft = getDraft() as ShortLetDraft
        val minAge = RequestFactory.parseInt(preferencesDraft().minAgeInput.text)
        val range = AgeRanges.ordered(minAge, RequestFactory.parseInt(preferencesDraft().maxAgeInput.text))
        advertDraft.flatmatePreferences = preferencesDraft().preferences
        advertDraft.minAge = range.min
        advertDraft.maxAge = range.max
        updateDraft(advertDraft)
    }

    /**
     * Copies the rooms screen into the shared advert draft. availableFrom goes into createdAt,
     * pricing into wholePropertyPrice, and billsInfo into bills.
     */
    fun applyRoomDetails() {
        val advertDraft = getDraft() as ShortLetDraft
        val draft = roomsDraft()
        advertDraft.createdAt = draft.availableFrom
        advertDraft.wholePropertyPrice = draft.pricing
        advertDraft.rooms = draft.rooms
        advertDraft.bills = draft.billsInfo
        advertDraft.rentSplit = draft.rentSplit
        updateDraft(advertDraft)
    }

    /**
     * True when every room is sendable for the current edit mode. An empty room list also gives
     * true, because all is true on an empty list.
     */
    fun areRoomsComplete(): Boolean {
        val rooms = roomsDraft().rooms
        return rooms.all { it.isSendable(roomsDraft().isEditMode) }
    }

    /**
     * Starts the given suspend function in a new coroutine and returns at once;
     * launchPreferencesAction does the same.
     */
    fun launchDraftAction(function: suspend () -> Unit) {
        launch { function() }
    }

    fun launchPreferencesAction(function: suspend () -> Unit) {
        launch { function() }
    }

    /**
     * Requires at least one room that is not sendable, otherwise first() throws
     * NoSuchElementException. Outside edit mode it opens the form for the first such room. In edit
     * mode it sends an error event and republishes with that room highlighted.
     */
    fun showFirstIncompleteRoom() {
        val rooms = roomsDraft().rooms
        val incompleteRooms = rooms.filter { !it.isSendable(roomsDraft().isEditMode) }
        val roomId = incompleteRooms.first().id
        if (!roomsDraft().isEditMode) {
            openRoomForm(roomId)
        } else {
            val message = (roomBuilder as RoomsItemsBuilder).formatString(R.string.specify_room_details_for_all_rooms)
            sendEvent(ShowError(message))
            publishRooms(HighlightRoom(roomId))
        }
    }

    /**
     * Handles a click on the rooms screen. Clicks that arrive before the rooms draft is set are
     * dropped. A DoneAction clears focus and launches the save action; any other payload,
     * including null from a null action, goes to HandleRoomsPayload.
     */
    fun onSelectionChanged(action: ClickAction?) {
        if (roomsState as RoomsState? == null) {
            return
        }
        val payload = action?.payload
        if (payload is DoneAction) {
            clearFocus()
            launchDraftAction(SaveRoomsDraft(this, null, 29))
            return
        }
        launchDraftAction(HandleRoomsPayload(payload, this, null, 0))
    }

    /**
     * Looks the room up by id. An id not in the list gives index -1, and rooms[-1] then throws
     * IndexOutOfBoundsException.
     */
    fun openRoomForm(roomId: String) {
        val index = roomsDraft().rooms.indexOfFirst { it.id == roomId }
        val room = roomsDraft().rooms[index]
        val draft = roomsDraft()
        // Room numbers shown to the user start at 1
        val formArgs = RoomFormArgs(draft.isWholeProperty, room, index + 1, draft.formMode)
        // Navigation is sent as an OpenRoomForm event carrying the form args; the screen state is
        // left unchanged.
        sendEvent(OpenRoomForm(NavigationRequest(RoomFormDestination(formArgs))))
    }
}
