package unnamed

/** Location, to fill in the postcode. */
object PostcodeLocationPermission : PermissionType2() {
    private fun readResolve(): Any = PostcodeLocationPermission
}
