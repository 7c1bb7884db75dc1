package unnamed

/** The camera's characteristics the metering-repeating kind reads its output sizes from. */
typealias CameraCharacteristicsInfo = androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
