/*
 * Serializable editing state for a rental form. Identity, room count and address are fixed, while
 * the price, deposit, policy inputs and the reviewed and submitted flags can change.
 */
package unnamed

import java.io.Serializable

class RentalFormState(val id: String, val rooms: Int, val isShared: Boolean, val address: PriceInfo?, var rent: RentAmount, var rentInput: TextInputState, var depositRequired: Boolean, var depositInput: TextInputState, var petsAllowed: Boolean?, var smokingAllowed: Boolean?, var furnished: Boolean, val verified: Boolean) : Serializable {
    var reviewed: Boolean = false
    var submitted: Boolean = false
}
