package unnamed

/** A change of the location permission; [status] is [PermissionChanged] once the user answered. */
class LocationPermissionEvent(val status: Any?)

object PermissionChanged
