package unnamed

/** Set on the advert draft before leaving the screen, so the advert is refetched on return. */
enum class Marker2 { FIRST }
