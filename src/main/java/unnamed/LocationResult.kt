package unnamed

import android.location.Location

/** The outcome of asking for the device location. */
abstract class LocationResult

class LocationFound(val location: Location) : LocationResult()

object LocationUnavailable : LocationResult()

object LocationDenied : LocationResult()
