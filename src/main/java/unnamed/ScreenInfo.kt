package unnamed

/** A reported screen: its id, name and the screen it was entered from. */
class ScreenInfo(val id: Long, val name: String?, val referrerName: String?)
