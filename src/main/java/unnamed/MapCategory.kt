package unnamed

/** The option categories of the map filter screen. */
sealed interface MapCategory

/** The search radius around the chosen point. */
object RadiusCategory : MapCategory
