/*
 * Adds a suppressed exception through the superclass below KitKat and through
 * Throwable.addSuppressed from KitKat on or when the SDK level is null.
 */
package unnamed

import android.os.Build

open class SafeThrowableHandler() : ThrowableSuppressor(0) {
    /**
     * The marker argument is discarded.
     */
    constructor(marker: Int) : this()

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersion.sdkInt
        if (sdkInt != null && sdkInt < Build.VERSION_CODES.KITKAT) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
