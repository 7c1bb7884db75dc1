package unnamed

/** The advert info sheet's button was tapped; the sheet's view model gets it as an event. */
object AdvertInfoEvent2 : AdvertEvent
