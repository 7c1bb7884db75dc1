package unnamed

/** The last twilight state worked out from the device's location. */
class LocationCache
