/*
 * Writes recovered problems to the Android log as warnings under one fixed tag, and w is an alias
 * for warn.
 */
package unnamed

import android.util.Log

/** Logs problems the app recovers from. */
class ErrorLogger {
    companion object {
        private const val TAG = "Ralletix"

        @JvmStatic
        fun warn(message: String, throwable: Throwable) {
            Log.w(TAG, message, throwable)
        }

        @JvmStatic
        fun w(message: String, throwable: Throwable) = warn(message, throwable)
    }
}
