/*
 * Serializable pairing of a room with an optional list position.
 */
package com.ralletix.model.business

import java.io.Serializable

data class RoomResult(val room: Room, val position: Int?) : Serializable
