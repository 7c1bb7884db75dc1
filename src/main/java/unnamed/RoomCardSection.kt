/*
 * Data class holding a string id, so equality compares ids.
 */
package unnamed

data class RoomCardSection(val id: String) : Identifiable
