package unnamed

/** What the advert card of a screen shows. */
interface AdvertUiState
