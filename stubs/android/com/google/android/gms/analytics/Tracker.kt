// Stand-in for the Google Analytics service (play-services-analytics, which no registry here
// serves): trackers keep their fields and send nothing; only the members the app calls.
package com.google.android.gms.analytics

/** A tracker: the fields set on it go with every hit it would send. */
class Tracker(val trackingId: String) {
    private val fields = HashMap<String, String?>()

    var enabled: Boolean = false

    fun set(key: String, value: String?) {
        fields[key] = value
    }

    fun get(key: String): String? = fields[key]
}
