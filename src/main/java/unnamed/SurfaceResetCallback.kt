package unnamed

/** Told when the metering-repeating surface had to be rebuilt after a session error. */
fun interface SurfaceResetCallback {
    fun onSurfaceReset()
}
