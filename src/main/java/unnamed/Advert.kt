package unnamed

/**
 * A navigation target identified only by the advert id string.
 */
data class Advert(val id: String) : NavigationTarget(), UiAction {
    val advertId: String get() = id
}
