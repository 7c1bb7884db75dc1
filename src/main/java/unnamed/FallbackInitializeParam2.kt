/*
 * Holds the values needed for fallback initialization.
 */
package unnamed

import android.app.Application

data class FallbackInitializeParam2(
    val application: Application,
    val enableLogging: Boolean,
    val publishableKey: String,
    val productUsage: Set<String>
) {
    /**
     * The printed name is FallbackInitializeParam, without the trailing 2 of the class name.
     */
    override fun toString() =
        "FallbackInitializeParam(application=$application, enableLogging=$enableLogging, publishableKey=$publishableKey, productUsage=$productUsage)"
}
