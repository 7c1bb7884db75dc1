package unnamed

/**
 * Holds the platform SDK level, or null when it cannot be read.
 */
internal object SdkVersion {
    val sdkVersion: Int?

    init {
        // Read through reflection so this also works where the Android classes are absent
        val value: Int? = try {
            val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)
            if (field is Int) field else null
        } catch (e: Throwable) {
            null
        }
        // Zero, negative or non-Int values count as unknown.
        sdkVersion = if (value != null && value > 0) value else null
    }

    /** Bundle.getSerializable(key, class) exists from API 33 on. */
    fun supportsTypedSerializable(): Boolean = (sdkVersion ?: 0) >= 33
}
