package unnamed

/** Arguments handed to a screen. */
interface ArgsCarrier
