/*
 * Resolves a sampling rate from two settings sources: local overrides and remote settings built
 * from the Firebase app, its installations and a data store. The constructor wires up both
 * sources, refresh loads local and then remote, and samplingRate checks local before remote.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.CoroutineContext

class RemoteConfigRepository(
    firebaseApp: FirebaseApp,
    blockingDispatcher: CoroutineContext,
    backgroundDispatcher: CoroutineContext,
    firebaseInstallationsApi: FirebaseInstallations,
) {

    private val localSettings: SettingsSource
    private val remoteSettings: SettingsSource

    /**
     * The app is initialized before its application context and session data are read.
     */
    init {
        firebaseApp.ensureInitialized()
        val context = firebaseApp.applicationContext
        val applicationInfo = SessionDataCollector.collect(firebaseApp)
        val localOverrides = LocalOverrideSettings(context)
        val fetcher = AdvertRepository(
            activity = applicationInfo,
            blockingDispatcher = blockingDispatcher,
        )
        val store = context.dataStore
        val remote = RemoteSettings(
            dispatcher = backgroundDispatcher,
            firebaseInstallations = firebaseInstallationsApi,
            initialActivity = applicationInfo,
            advertRepository = fetcher,
            dataStore = store,
        )
        localSettings = localOverrides
        remoteSettings = remote
    }

    /**
     * A source counts only when its value lies between 0.0 and 1.0. For example, a local 1.5 is
     * skipped and a remote 0.2 is returned. With no valid value from either source, the rate is
     * 1.0.
     */
    val samplingRate: Double
        get() {
            localSettings.sampling()?.toDouble()?.let {
                if (it in 0.0..1.0) return it
            }
            remoteSettings.sampling()?.toDouble()?.let {
                if (it in 0.0..1.0) return it
            }
            return 1.0
        }

    suspend fun refresh() {
        localSettings.load()
        remoteSettings.load()
    }

    companion object {
        /**
         * The data store delegate on Context is declared once in the companion, so every instance
         * uses the same store for a given context.
         */
        private val Context.dataStore by AppContext.createDataStore(
            StoreNames.SETTINGS,
            StoreCallback(SwitchFunction.FUNC_18),
        )
    }
}
