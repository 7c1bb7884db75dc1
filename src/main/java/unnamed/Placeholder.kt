package unnamed

/** A value that stands in a result slot until the real one is known. */
interface Placeholder
