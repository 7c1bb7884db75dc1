/*
 * Decides whether the current session is sampled. It refreshes the settings, treats collection as
 * enabled from the local setting, else the remote one, else true, and then also requires the
 * process-wide random sampleRate to be at most the configured sampling rate.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class SessionSampler(
    val firebaseApp: Tu0,
    val firebaseInstallations: ev0,
    val sessionSettings: RemoteConfigRepository,
    val eventGDTLogger: ActionHitBuilder,
    val backgroundDispatcher: CoroutineContext
) : SessionCoordinator {

    suspend fun isSessionSampled(): Boolean {
        sessionSettings.refresh()
        val isLocalDataCollectionEnabled = sessionSettings.localSettings.firebaseSessionsEnabled
            ?: sessionSettings.remoteSettings.firebaseSessionsEnabled
            ?: true
        // Math.random() lies in [0, 1), so a rate of 1.0 always passes; sampleRate 0.3 with a rate
        // of 0.5 gives true, with 0.2 false.
        val isSessionCollectionEnabled = isLocalDataCollectionEnabled &&
            sampleRate <= sessionSettings.getSamplingRate()
        return isSessionCollectionEnabled
    }

    companion object {
        const val INITIAL_STATE = 0

        // Drawn once per process and compared against the configured sampling rate.
        @JvmField
        val sampleRate = Math.random()
    }
}
