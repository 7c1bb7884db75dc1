/*
 * Serializable snapshot of a listing draft's availability details, where the start date, address,
 * pet flag, agent-fee input and listing state can still be reassigned.
 */
package unnamed

import java.io.Serializable
import java.time.ZonedDateTime

class AvailabilityDraft(val isFurnished: Boolean, val isShared: Boolean, var availableFrom: ZonedDateTime, var address: BillsOption?, val rooms: List<Any>, val isDeposit: Boolean, val location: PriceInfo?, val type: DraftType, var petsAllowed: Boolean?, val smokingAllowed: Boolean, var agentFeesInput: TextInputState, var listingState: ListingState?) : Serializable
