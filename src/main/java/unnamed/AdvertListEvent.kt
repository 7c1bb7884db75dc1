package unnamed

/** Analytics events of an advert list screen. */
enum class AdvertListEvent {
    SCREEN_OPENED,
    REGISTER,
    LOGIN,
    RETRY,
    OPEN_DETAILS,
    OPEN_PREVIEW,
    CONTACT,
    SHARE,
    UPGRADE_REQUIRED,
    CONFIRM,
    CANCEL,
}
