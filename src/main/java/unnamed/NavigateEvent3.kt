package unnamed

/** Asks the user's adverts screen to open [destination], once. */
class NavigateEvent3(val destination: Consumable<AdvertDestination>)
