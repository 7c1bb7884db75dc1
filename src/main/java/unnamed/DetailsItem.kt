package unnamed

/** A row of the advert details list. */
interface DetailsItem
