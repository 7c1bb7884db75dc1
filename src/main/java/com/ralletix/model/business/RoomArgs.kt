/*
 * Serializable arguments for a room or whole-property choice; position and price may be null.
 */
package com.ralletix.model.business

import java.io.Serializable

data class RoomArgs(
    val wholeProperty: Boolean,
    val room: Room?,
    val position: Int?,
    val wholePropertyPrice: Int?
): Serializable
