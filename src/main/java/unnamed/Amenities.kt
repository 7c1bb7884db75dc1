package unnamed

import java.io.Serializable

/** The amenities a room seeker asks for. */
data class Amenities(
    val furnished: Boolean,
    val washingMachine: Boolean,
    val garden: Boolean,
    val balcony: Boolean,
    val parking: Boolean,
    val garage: Boolean,
    val disabledAccess: Boolean,
    val livingRoom: Boolean,
    val broadband: Boolean,
    val ensuite: Boolean,
) : Serializable
