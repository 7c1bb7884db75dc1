// Stand-in for Firebase Performance Monitoring (firebase-perf, which no registry serves): no network
// request is measured; only the member the app calls.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    /** Returns [connection] as given, without performance instrumentation. */
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
