package unnamed

/** The unit a region shows distances in. */
sealed interface DistanceUnit

data object Miles : DistanceUnit

data object Kilometres : DistanceUnit
