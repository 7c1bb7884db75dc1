package unnamed

/** A location given by value, such as a postcode. */
interface LocationValue
