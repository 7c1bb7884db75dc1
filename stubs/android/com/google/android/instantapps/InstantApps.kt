// Replacement for Google Play Instant's client library (instantapps, which no registry serves), which Stripe
// calls: only the member it calls, answered by the platform's own package manager.
package com.google.android.instantapps

import android.content.Context

object InstantApps {
    /** Whether this process runs as an instant app. */
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = context.packageManager.isInstantApp
}
