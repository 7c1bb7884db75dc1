package unnamed

/** The answer of the location text search (location_search.pl). */
class LocationSearchResponse
