package unnamed

/** Set on an advert's draft before leaving the screen: the advert is fetched again on return. */
enum class Marker { FIRST }
