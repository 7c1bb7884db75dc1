// Stand-in for the Google Analytics service (play-services-analytics, which no registry here
// serves): trackers keep their fields and send nothing; only the members the app calls.
package com.google.android.gms.analytics

import android.content.Context

/** The analytics entry point of the application, one per process. */
class GoogleAnalytics private constructor(val context: Context) {

    /** A new tracker reporting under the given tracking id. */
    fun newTracker(trackingId: String): Tracker = Tracker(trackingId)

    companion object {
        @Volatile
        private var instance: GoogleAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): GoogleAnalytics =
            instance ?: synchronized(this) {
                instance ?: GoogleAnalytics(context.applicationContext ?: context).also { instance = it }
            }
    }
}
