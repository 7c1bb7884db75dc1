package unnamed

/** Location, to search rooms near the user. */
object RoomsLocationPermission : PermissionType2() {
    private fun readResolve(): Any = RoomsLocationPermission
}
