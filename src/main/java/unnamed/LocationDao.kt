package unnamed

/** Looks locations up on the server. */
class LocationDao(val locationRepository: LocationRepository)
