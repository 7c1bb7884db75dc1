/*
 * Writes a value into the draft held by a SearchDraftHandler in one of two ways chosen by mode. It
 * then asks the handler to update the room count and re-render the property fields.
 */
package unnamed

class ResetDraftSuspend(
    private val viewModel: SearchDraftHandler,
    private val value: Int,
    private val mode: Int
) {
    fun run() {
        // Mode 0 resets rooms. Any other mode resets the property size.
        if (mode == 0) resetRooms() else resetPropertySize()
    }

    private fun resetRooms() {
        // A value of -1 sets bedroomCount to 1 and keeps hasParking only if secondFlag is set. Any
        // other value is stored as the count and clears hasParking.
        val isBedroomReset = value == -1
        viewModel.draft.run {
            hasParking = secondFlag && isBedroomReset
            propertySizeInput = TextInputState()
            bedroomCount = if (isBedroomReset) 1 else value
        }
        viewModel.updateRoomCount(true)
        viewModel.renderPropertyFields(null)
    }

    private fun resetPropertySize() {
        viewModel.draft.run {
            roomsForRentInput = TextInputState()
            roomCount = value
        }
        viewModel.updateRoomCount(true)
        viewModel.renderPropertyFields(null)
    }
}
