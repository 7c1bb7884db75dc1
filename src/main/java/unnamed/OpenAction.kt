package unnamed

/** A request the advert details screen acts on itself. */
interface OpenAction
