/*
 * Reports platform version facts. First use of the object triggers the SDK extension version
 * reads, and the property tells whether the device runs Tiramisu or a preview build that sorts at
 * or after it.
 */
package unnamed

import android.os.Build

object AndroidVersion {

    // Reads the SDK extension versions once when this object is first used
    init {
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= 30) {
            ExtensionVersions.getExtensionVersion(30)
        }
        if (sdkVersion >= 30) {
            ExtensionVersions.getExtensionVersion(31)
        }
        if (sdkVersion >= 30) {
            ExtensionVersions.getExtensionVersion(33)
        }
        if (sdkVersion >= 30) {
            ExtensionVersions.getExtensionVersion(1000000)
        }
    }

    /**
     * True on any release from TIRAMISU up. On a non-REL build from S_V2 up, the uppercased
     * codename must sort at or after "TIRAMISU", so codename "Tiramisu" passes.
     */
    val isSdkAtLeastTiramisu: Boolean
        get() = Build.VERSION.SDK_INT.let { sdkVersion ->
            sdkVersion >= Build.VERSION_CODES.TIRAMISU ||
                    (sdkVersion >= Build.VERSION_CODES.S_V2 &&
                            Build.VERSION.CODENAME != "REL" &&
                            Build.VERSION.CODENAME.uppercase() >= "Tiramisu".uppercase())
        }
}
