package unnamed

/** The US areas read from raw/us_areas.json; no caller reads a field of it yet. */
class UsAreas
