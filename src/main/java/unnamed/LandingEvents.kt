package unnamed

/** Analytics events of the post advert landing screen. */
enum class LandingEvents {
    ROOM_OFFERED_SELECTED,
    ROOM_WANTED_SELECTED,
    WHOLE_PROPERTY_SELECTED,
}
