package unnamed

import java.io.Serializable

/** The whole-property listing part of an availability draft; written with the draft. */
class ListingState : Serializable
