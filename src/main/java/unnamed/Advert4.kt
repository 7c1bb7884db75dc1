package unnamed

/**
 * A navigation target identified only by the advert id string.
 */
data class Advert4(val id: String) : NavigationTarget(), UiAction {
    val advertId: String get() = id
}
