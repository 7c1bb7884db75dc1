package unnamed

/** The unit a region shows distances in. */
sealed interface DistanceUnit

data object Miles : DistanceUnit

data object Kilometres : DistanceUnit

/** The site's unit system: the miles singleton, or kilometres for any other. */
val Country.distanceUnit: DistanceUnit
    get() = if (unitSystem === NoOpCallback.INSTANCE) Miles else Kilometres
