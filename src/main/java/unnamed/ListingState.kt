package unnamed

import java.io.Serializable

/** The whole-property listing part of an availability draft; written with the draft. */
class ListingState(
    var rooms: List<ResultFilter> = emptyList(),
    var bills: BillsOption? = null,
    var agentFees: Boolean? = null,
    var agentFeesRequired: Boolean = false,
    var showsRoomType: Boolean = false,
    var formState: ListingFormState = ListingFormState(),
) : Serializable

/** Whether the listing step shows its field errors (set once the user tried to continue). */
class ListingFormState(var showErrors: Boolean? = null) : Serializable
