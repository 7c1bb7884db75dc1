/*
 * Bundles an Application, logging switch, key, optional account ID and product-usage tags for
 * initialization.
 */
package unnamed

import android.app.Application

internal data class FallbackInitializeParam(
    val application: Application,
    val enableLogging: Boolean,
    val publishableKey: String,
    val stripeAccountId: String?,
    val productUsage: Set<String>,
)
