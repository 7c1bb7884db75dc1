// Stand-in for Firebase Performance Monitoring (firebase-perf, which no registry serves): the app
// start trace records nothing and sends nothing; only the members the app calls.
package com.google.firebase.perf.metrics

/** The app start trace: when the first activity resumed, and whether it was too late to measure. */
class AppStartTrace {
    @JvmField var onResumeTime: Long? = null
    @JvmField var isTooLateToInitUI = false
    @JvmField val transportManager = TransportManager()

    /** Where finished traces go; this stand-in drops them. */
    class TransportManager {
        fun log(metric: Any?, state: ApplicationProcessState) {}
    }

    /** Builds a finished trace's metric. */
    fun interface MetricBuilder {
        fun build(): Any
    }

    enum class ApplicationProcessState { APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }
}
