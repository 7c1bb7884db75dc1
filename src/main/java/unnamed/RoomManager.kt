package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ralletix.model.business.RoomDraft
import kotlinx.coroutines.CoroutineScope

/**
 * Handler of the room details screen: the room being edited (from the screen's "args", or a new
 * one) is kept in the saved state; its rows are the screen state, and the billing period choice and
 * the confirmation are events.
 */
class RoomManager(
    scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val builder: RoomBuilder,
) : BaseHandler(MutableLiveData<Any?>(), scope = scope) {

    val room: RoomDraft = savedStateHandle.get<RoomDraft>("savedDraft")
        ?: (savedStateHandle.get<Any>("args") as? RoomDraft ?: RoomDraft()).also { savedStateHandle["savedDraft"] = it }

    init {
        updateState(createState())
    }

    fun createState(): RoomState = RoomState(listOf(RoomRow.Rent(room.rent), RoomRow.BillingPeriod(room.monthly)))

    fun updateState(state: RoomState) = setState(state)

    fun setBillingPeriod(monthly: Boolean) {
        room.monthly = monthly
        updateState(createState())
    }

    fun confirm() = sendEvent(RoomConfirmed(room))
}

fun RoomDraft.setRent(rent: String?) {
    this.rent = rent
}

/** The rows of the room details screen. */
class RoomState(val rows: List<RoomRow>)

sealed class RoomRow {
    data class Rent(val rent: String?) : RoomRow()
    data class BillingPeriod(val monthly: Boolean) : RoomRow()
}

/** The room is confirmed; the screen hands it back to its caller. */
class RoomConfirmed(val room: RoomDraft)
