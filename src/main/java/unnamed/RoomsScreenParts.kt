package unnamed

import java.io.Serializable
import java.time.ZonedDateTime

/**
 * The rooms overview step's draft: the rooms, the availability, price, bills and rent split of the
 * whole property, and how the step shows them.
 */
class RoomsState(
    var rooms: List<ResultFilter>,
    var availableFrom: ZonedDateTime,
    var pricing: PriceInfo?,
    var billsInfo: Any?,
    var rentSplit: Any?,
    val hasFees: Boolean,
    val isWholeProperty: Boolean,
    val isEditMode: Boolean,
    val showsAvailableFrom: Boolean,
    val formMode: Any?,
) : Serializable

/** One age field of the preferences step; [requestFocus] is one-shot. */
data class AgeInput(
    val text: String? = null,
    val showError: Boolean? = null,
    val isEnabled: Boolean = true,
    val requestFocus: Boolean = false,
) : Serializable {
    fun consumed(): AgeInput = copy(requestFocus = false)
}

/**
 * The new flatmate preferences step's draft; [modified] marks the next published state as changed.
 */
class AgeFilterState2(
    var preferences: PreferencesSelection,
    var minAgeInput: AgeInput,
    var maxAgeInput: AgeInput,
    val advertiserType: AdvertiserType?,
    val isEditMode: Boolean,
    val isWholeProperty: Boolean = false,
    val showLgbtqOption: Boolean = false,
) : Serializable {
    var modified: Boolean = false
}

/** The preferences draft as the preference rows builders read it. */
typealias PreferencesState = AgeFilterState2

/** A text shown by an info row. */
class UiText(val text: CharSequence) : Serializable {
    override fun toString(): String = text.toString()

    companion object {
        fun of(text: CharSequence): UiText = UiText(text)
    }
}

/** An info row: its icon, text and the key its click sends. */
data class InfoRowItem2(val icon: Int, val text: UiText, val action: Any?) : GroupItem2

/** A row showing a value picked elsewhere (a date, the bills), with its icon and click key. */
data class SelectorRowItem(val label: String, val value: String?, val iconRes: Int?, val showArrow: Boolean, val action: Any?) : GroupItem2

/** A step's top bar: its title and navigation icon. */
data class StepHeaderItem(val title: String, val navigationIcon: Int, val action: Any?) : GroupItem2

/** A plain paragraph of a step. */
data class StepDescriptionItem(val text: String) : GroupItem2

/** One room of the overview: its title, the rent shown, whether its details are complete. */
data class RoomRowItem(val roomId: String, val title: String, val rent: String?, val isComplete: Boolean, val action: Any?) : GroupItem2 {
    override fun getKey(): Any? = roomId
}

/** A room of the overview was clicked. */
data class RoomClicked(val roomId: String) : Serializable

/** Checks the rent split of a whole property. */
class RentSplitValidator

/** Builds the availability options of the availability and rooms steps. */
class AvailabilityOptionsBuilder

/** Loads the rooms draft from the advert draft, then shows the overview. */
class LoadRoomsDraft(
    private val savedStateHandle: androidx.lifecycle.SavedStateHandle,
    private val key: String?,
    private val handler: AdvertRoomsHandler,
    private val screenName: String?,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val args = savedStateHandle.get<Serializable>(key ?: "args") as PlaceAdvertArgs
        val advert = handler.getDraft() as ShortLetDraft
        handler.roomsState = RoomsState(
            rooms = (advert.rooms as List<*>?).orEmpty().filterIsInstance<ResultFilter>(),
            availableFrom = advert.createdAt ?: ZonedDateTime.now(),
            pricing = advert.wholePropertyPrice,
            billsInfo = advert.bills,
            rentSplit = null,
            hasFees = advert.feesApply == true,
            isWholeProperty = advert.isWholeProperty,
            isEditMode = args.editing,
            showsAvailableFrom = advert.isWholeProperty,
            formMode = args.type,
        )
        handler.publishRooms(null)
    }
}

/** Loads the preferences draft from the advert draft, then shows the preferences step. */
class LoadPreferencesDraft(
    private val savedStateHandle: androidx.lifecycle.SavedStateHandle,
    private val handler: AdvertRoomsHandler,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val args = savedStateHandle.get<Serializable>("args") as PlaceAdvertArgs
        val advert = handler.getDraft() as ShortLetDraft
        handler.validator = AgeFilterState2(
            preferences = PreferencesSelection(advert.flatmatePreferences, null),
            minAgeInput = AgeInput(advert.minAge?.toString()),
            maxAgeInput = AgeInput(advert.maxAge?.toString()),
            advertiserType = advert.advertiserType,
            isEditMode = args.editing,
            isWholeProperty = advert.isWholeProperty,
        )
        handler.publishPreferences(null)
    }
}

/** Saves the rooms into the advert draft once every room is complete, else shows the first incomplete one. */
class SaveRoomsDraft(
    private val handler: AdvertRoomsHandler,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (handler.areRoomsComplete()) {
            handler.applyRoomDetails()
        } else {
            handler.showFirstIncompleteRoom()
        }
    }
}

/** Handles a click of the rooms overview. */
class HandleRoomsPayload(
    private val payload: Any?,
    private val handler: AdvertRoomsHandler,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (payload is RoomClicked) {
            handler.openRoomForm(payload.roomId)
        }
    }
}
