package unnamed

/** What the user did with an advert, as the analytics report it. */
enum class AdvertAction {
    CONTACT_DETAILS,
    DEACTIVATE,
    HIDE,
    LOAD,
    MAKE_LIVE,
    MESSAGE,
    OPENED,
    RENEW,
    SAVE,
    UNHIDE,
    UNSAVE,
}
