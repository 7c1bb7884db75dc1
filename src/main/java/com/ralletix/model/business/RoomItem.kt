package com.ralletix.model.business

/** A row of the room details form. */
abstract class RoomItem(val id: Any?)
