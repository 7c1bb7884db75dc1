package unnamed

/** What the post advert landing screen shows. */
data class LandingUiState(val screen: ScreenState)
