package unnamed

/** A no-op value: view models drop it instead of posting it to their observers. */
interface Marker3
