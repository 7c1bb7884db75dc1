package unnamed

import android.app.Application

/**
 * Data-class equality covers every field, including the Application instance.
 */
data class FallbackInjectionParams(
    val application: Application,
    val enableLogging: Boolean,
    val publishableKey: String,
    val stripeAccountId: String?,
    val productUsage: Set<String>
)
