package unnamed

/** Where the app was opened from, as the analytics report it. */
enum class LaunchSource {
    ADVERT,
    BOOST,
    CONVERSATION_OTHER,
    CONVERSATION_RECEIVED,
    CONVERSATION_SENT,
    MY_ADVERTS,
    POST_ADVERT,
    UPGRADE,
}
