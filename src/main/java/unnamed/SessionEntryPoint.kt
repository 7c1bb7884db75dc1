package unnamed

import javax.inject.Provider

/** The app component's entry point for the session refresher. */
interface SessionEntryPoint {
    val userSessionProvider: Provider<SessionManager2>
    val networkMonitorProvider: Provider<ConnectivityChecker>
    fun sessionRefresher(): SessionRefresher
}
