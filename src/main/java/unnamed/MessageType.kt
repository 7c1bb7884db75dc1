package unnamed

/** What a message shown on a screen is about. */
enum class MessageType { ADVERT }
