package unnamed

/** Photo events of the profile screen, as the analytics report them. */
enum class TrackingEvent {
    PICKED_PHOTO_UPLOAD,
    PROFILE_PHOTO_REFRESH,
    TAKEN_PHOTO_UPLOAD,
}
