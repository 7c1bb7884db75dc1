package unnamed

/** Camera, to take a photo. */
object CameraPermission : PermissionType2() {
    private fun readResolve(): Any = CameraPermission
}
