package unnamed

/** True on Android 13 (API 33) and later. */
internal fun SdkVersion.isAtLeastTiramisu(): Boolean = (sdkVersion ?: 0) >= 33
