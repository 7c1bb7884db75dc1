package com.ralletix.model.business.advert.wanted

/**
 * These strings are compared as text, so changing their wording changes which values match.
 */
const val FLAT_OR_HOUSE_TO_RENT = "flat or house to rent"

const val DOUBLE_ROOM = "a double room"
const val SINGLE_OR_DOUBLE_ROOM = "a single or double room"
const val TWO_ROOMS = "2 rooms"
const val TWO_SINGLE_ROOMS = "2 single rooms"
const val TWO_DOUBLE_ROOMS = "2 double rooms"
const val TWIN_ROOM_OR_2_ROOMS = "a twin room or 2 rooms"
