package unnamed

/**
 * UI action carrying the id of the advert it targets.
 */
data class Advert(val advertId: String) : UiAction
