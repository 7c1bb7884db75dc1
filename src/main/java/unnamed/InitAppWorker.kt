/*
 * View model that holds late-initialised collaborators for app start-up; only updateManager is
 * read here, by checkForUpdates. Reading any of these fields before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import com.ralletix.App
import com.ralletix.model.business.UpdateManager

class InitAppWorker(app: App) : BaseViewModel(app) {
    lateinit var notificationManager: UserPreferencesStore
    lateinit var repository: NotificationService
    lateinit var sessionManager: AnalyticsTracker
    lateinit var appSettings: RemoteConfigReader
    lateinit var dispatcher: FeatureManager
    lateinit var networkClient: NetworkClient
    lateinit var updateManager: UpdateManager
    lateinit var preferenceStore: ConnectivityChecker
    lateinit var analytics: SessionManager2

    override val logTag: String = "InitAppWorker"

    suspend fun checkForUpdates() {
        updateManager.update()
    }
}
