package unnamed

/** Opens the advert details graph with [args]. */
class AdvertDetailsNavEvent(val args: AdvertArgs) : UiEvent
