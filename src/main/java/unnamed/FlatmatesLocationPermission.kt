package unnamed

/** Location, to search flatmates near the user. */
object FlatmatesLocationPermission : PermissionType2() {
    private fun readResolve(): Any = FlatmatesLocationPermission
}
