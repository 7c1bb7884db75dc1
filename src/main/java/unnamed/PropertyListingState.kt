/*
 * Serializable state of a property listing form: two fixed flags, editable inputs and counts, a
 * read-only rooms list taken from the constructor, and a submitted flag that starts false.
 */
package unnamed

import java.io.Serializable

class PropertyListingState(
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    var address: AddressInput?,
    var amenities: Amenities,
    var price: PriceInput?,
    var roomsForRentInput: ListingInput,
    var roomCount: Int,
    rooms: ArrayList<*>,
    var propertyTypeInput: ListingInput,
    var propertySizeInput: ListingInput,
    var bedroomCount: Int,
    var hasParking: Boolean,
    var ownerDetails: OwnerDetails?,
) : Serializable {
    val rooms: List<*> = rooms
    var submitted: Boolean = false
}
