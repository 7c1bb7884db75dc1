/*
 * A LocationResult subtype carrying a single android.location.Location.
 */
package unnamed

import android.location.Location

class LocationEvent(val location: Location) : LocationResult()
