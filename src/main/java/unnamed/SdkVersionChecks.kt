package unnamed

/** Whether the navigation bar's divider colour and icon appearance can be set (API 28). */
internal fun SdkVersion.canStyleNavigationBar(): Boolean = (sdkVersion ?: 0) >= 28

/** Whether Bundle's typed getSerializable can be used (API 33). */
internal fun SdkVersion.canReadTypedSerializable(): Boolean = (sdkVersion ?: 0) >= 33
