package unnamed

/** What a tap on a screen row sends: the action wrapped as the row's key. */
typealias UserEvent = ItemKey

fun AdvertViewModelBase.event(action: Any): UserEvent = AdvertViewModelBase.wrapValue(action)
