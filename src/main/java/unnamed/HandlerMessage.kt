package unnamed

/** Messages a posting step handler asks its screen to show. */
enum class HandlerMessage {
    /** One room was taken off the advert (R.string.subtracted_one_room). */
    ROOMS_REDUCED,
}
