/*
 * Runs one suspend action, chosen by kind. Kinds 0 and 1 and any other value restore a saved
 * advert, availability or bills draft, or build one from the current listing. Each then stores the
 * draft on the owning view model and back into the saved-state store, logs the draft step, and
 * triggers that view model's next step. Kind 2 instead sends a label update through a service and
 * returns its unwrapped response. Every other kind returns Unit.
 */
package unnamed

import java.time.ZonedDateTime
import com.ralletix.model.business.fads.AdvertDraft
import com.ralletix.model.business.labels.UpdateLabelRequest

/**
 * The five fields are shared by all kinds, and their meaning depends on kind.
 */
class SaveDraftAction private constructor(
    private val kind: Int,
    private val savedStateHandle: Any,
    private val argsKey: String?,
    private val owner: Any?,
    private val draftKey: String?
) : suspend () -> Any? {

    /**
     * Label form: the view model goes in savedStateHandle, labelId in argsKey, color in owner and
     * name in draftKey, with kind fixed at 2.
     */
    constructor(draftViewModel: DraftViewModel, labelId: String?, name: String?, color: String?) :
        this(2, draftViewModel, labelId, color, name)

    /**
     * Draft form: kind 0 is the advert draft and kind 1 is availability. Any kind other than 0, 1
     * or 2 runs the bills branch.
     */
    constructor(
        savedStateHandle: SavedStateStore,
        argsKey: String?,
        owner: DraftStepViewModel,
        draftKey: String?,
        kind: Int
    ) : this(kind, savedStateHandle, argsKey, owner, draftKey)

    override suspend fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // Restore the advert draft, or build it from the listing and the user's profile
                val store = this.savedStateHandle as SavedStateStore
                // A null argsKey falls back to "args". The args entry must be present, or the !!
                // throws.
                val placeAdvertArgs = store.get(this.argsKey ?: "args")!! as PlaceAdvertArgs
                // A draft already in the store is reused as it is. A new one is built only when
                // none was saved.
                var draft = store.get(this.draftKey ?: "savedDraft") as AdvertDraft?
                val advertDraftViewModel = this.owner as AdvertDraftHandler
                val advertType = placeAdvertArgs.type
                if (draft == null) {
                    val listing = advertDraftViewModel.listing() as RoomListing
                    val session = advertDraftViewModel.session as UserSession
                    val profile = session.profile
                    // Prefilling applies only to a new advert, not while editing.
                    val prefill = !placeAdvertArgs.editing
                    // Example: for a new advert with an unverified profile and a blank listing
                    // contactName, the profile's display name is used, and it is null if there is
                    // no profile. A verified profile always supplies its display name. When
                    // editing, the listing's own contactName is kept.
                    val contactName: String? = if (prefill) {
                        if (profile == null || !profile.isVerified()) {
                            val listingName = listing.contactName
                            if (listingName != null && !TextUtil.isBlank(listingName)) {
                                listing.contactName
                            } else {
                                profile?.displayName()
                            }
                        } else {
                            profile.displayName()
                        }
                    } else {
                        listing.contactName
                    }
                    val isPrimary = advertType.isPrimary()
                    var contactMethod = listing.contactMethod
                    val isAgent = listing.isAgent
                    // The profile's settings are consulted only when the listing has no contact
                    // method.
                    if (contactMethod == null) {
                        val currentProfile = session.profile
                        if (currentProfile != null) {
                            contactMethod = currentProfile.settings().contactMethod
                            // Example: for an agent listing, a profile MessageContact becomes null
                            // and PrivateContact becomes AgentContact. Email and phone choices
                            // pass through unchanged.
                            if (contactMethod != null) {
                                // Adjust the profile's contact method to the listing's agent flag
                                contactMethod = when (contactMethod) {
                                    is EmailContact, is PhoneContact, is EmailAndPhoneContact -> contactMethod
                                    is MessageContact, is MessageAndPhoneContact -> if (isAgent) null else contactMethod
                                    is PrivateContact, is AgentContact -> if (isAgent) AgentContact else PrivateContact
                                }
                            }
                        }
                        // When editing, the profile's method is dropped, so the draft keeps the
                        // listing's missing value.
                        if (!prefill) {
                            contactMethod = null
                        }
                    }
                    // The contact field starts out marked valid.
                    val contactField = InputField(text = contactName, isValid = true)
                    draft = AdvertDraft(isPrimary, placeAdvertArgs.editing, isAgent, contactMethod, contactField)
                }
                // The draft is put back under the same key, so a later run of this action finds it
                // and skips the rebuild.
                advertDraftViewModel.draft = draft
                store.put(draft, this.draftKey ?: "savedDraft")
                advertDraftViewModel.draftDao.javaClass
                val screenName = placeAdvertArgs.screenName
                val editing = (advertDraftViewModel.draft as AdvertDraft).editing
                // Editing is read from the draft now held by the view model. For a restored draft
                // this is the saved flag, not the args flag.
                AdvertDetails.logDraftStep(screenName, editing, advertType)
                advertDraftViewModel.onNextClicked(null)
            }
            1 -> {
                // Restore the availability draft, or build it from the listing
                val store = this.savedStateHandle as SavedStateStore
                val placeAdvertArgs = store.get(this.argsKey ?: "args")!! as PlaceAdvertArgs
                var draft = store.get(this.draftKey ?: "savedDraft") as AvailabilityDraft?
                val roomsViewModel = this.owner as RoomsHandler
                val advertType = placeAdvertArgs.type
                if (draft == null) {
                    val listing = roomsViewModel.listing() as RoomListing
                    val isPrimary = advertType.isPrimary()
                    // The availability date defaults to now when the listing has none.
                    val availableFrom = listing.availableFrom ?: ZonedDateTime.now()
                    val minimumTerm = listing.minimumTerm
                    val periods = listing.availablePeriods
                    // Null periods become an empty ArrayList.
                    val availablePeriods = if (periods != null) ListUtil.toArrayList(periods) else ArrayList()
                    val maximumTerm = listing.maximumTerm
                    val flexible = listing.flexible
                    // The AppSettings flag is read once, when the draft is built.
                    val enabled = AppSettings.getInstance().isEnabled()
                    val field = InputField()
                    val roomStatus = listing.roomStatus
                    draft = AvailabilityDraft(
                        isPrimary,
                        placeAdvertArgs.editing,
                        availableFrom,
                        minimumTerm,
                        availablePeriods,
                        listing.isAgent,
                        maximumTerm,
                        placeAdvertArgs.type,
                        flexible,
                        enabled,
                        field,
                        roomStatus
                    )
                }
                roomsViewModel.draft = draft
                store.put(draft, this.draftKey ?: "savedDraft")
                roomsViewModel.draftDao.javaClass
                val screenName = placeAdvertArgs.screenName
                val editing = (roomsViewModel.draft as AvailabilityDraft).editing
                AdvertDetails.logDraftStep(screenName, editing, advertType)
                // After clear, listingState is reset on the held draft, whether restored or new,
                // before applyRoomDetails runs.
                roomsViewModel.clear(null)
                (roomsViewModel.draft as AvailabilityDraft).listingState = null
                roomsViewModel.applyRoomDetails()
            }
            2 -> {
                // Update a label's name and colour
                val labelOptions = (this.savedStateHandle as DraftViewModel).options as LabelOptions
                // Kind 2 only: the !! throws if the label constructor got a null labelId or name.
                val labelId = this.argsKey!!
                val name = this.draftKey!!
                val color = this.owner as String
                val body = UpdateLabelRequest(name, color)
                // Builds the request, calls the service, executes the call through the repository
                // and unwraps the response. This is the only branch that returns something other
                // than Unit.
                val apiResponse = (labelOptions.service as LabelsService).update(labelId, body)
                return ((labelOptions.repository as CallExecutor).execute(apiResponse) as LabelResponse).unwrap()
            }
            else -> {
                // Restore the bills draft, or build it from the listing
                val store = this.savedStateHandle as SavedStateStore
                val placeAdvertArgs = store.get(this.argsKey ?: "args")!! as PlaceAdvertArgs
                var draft = store.get(this.draftKey ?: "savedDraft") as BottomSheetContent?
                val advertDraftViewModel = this.owner as AdvertDraftHandler
                val advertType = placeAdvertArgs.type
                if (draft == null) {
                    // The listing may not be a RoomListing. In that case isRoom and isAgent are
                    // false, and billsNote and contactMethod are null.
                    val listing = advertDraftViewModel.listing()
                    val isPrimary = advertType.isPrimary()
                    val isRoom = listing is RoomListing
                    val isAgent = isRoom && (listing as RoomListing).isAgent
                    // Deposit, fees and bills amount are prefilled from the listing and start out
                    // marked valid.
                    val depositField = InputField(text = listing.deposit, isValid = true)
                    val feesField = InputField(text = listing.fees, isValid = true)
                    val billsIncluded = listing.billsIncluded
                    val billsField = InputField(text = listing.billsAmount, isValid = true)
                    val billsNote = if (isRoom) (listing as RoomListing).billsNote else null
                    val contactMethod = if (isRoom) (listing as RoomListing).contactMethod else null
                    draft = BottomSheetContent(
                        placeAdvertArgs.editing,
                        isPrimary,
                        isAgent,
                        isRoom,
                        depositField,
                        feesField,
                        billsIncluded,
                        billsField,
                        billsNote,
                        contactMethod
                    )
                }
                advertDraftViewModel.draft = draft
                store.put(draft, this.draftKey ?: "savedDraft")
                advertDraftViewModel.draftDao.javaClass
                val screenName = placeAdvertArgs.screenName
                // Unlike kinds 0 and 1, the editing flag logged here comes from the args, not from
                // the draft.
                AdvertDetails.logDraftStep(screenName, placeAdvertArgs.editing, advertType)
                advertDraftViewModel.refreshState(null)
            }
        }
        return Unit
    }

}
