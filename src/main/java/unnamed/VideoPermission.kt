package unnamed

/** Camera and microphone, to record a video. */
object VideoPermission : PermissionType2() {
    private fun readResolve(): Any = VideoPermission
}
