package unnamed

/** A toolbar menu choice on the advert details screen, handed to the screen as an event. */
data class AdvertAction2(val option: AdvertMenuOption) : ArgsContract
