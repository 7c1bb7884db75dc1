package unnamed

/** The advert details screen showing a load error, with its retry row in [screen]. */
data class ErrorState9(val screen: ScreenState)
