package unnamed

/** Sent once a country has been chosen in the countries list. */
object CountrySelectedEvent
