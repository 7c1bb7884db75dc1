/*
 * Sealed room results: a loaded item list that by default does not scroll to the end, a confirmed
 * room, or no-op.
 */
package com.ralletix.model.business

sealed class RoomResponse {
    class Loaded(val items: List<RoomItem>, val scrollToTheBottom: Boolean = false) : RoomResponse()
    class RoomConfirmed(val room: Room) : RoomResponse()
    object NoOp : RoomResponse(), com.ralletix.model.business.NoOp
}
