/*
 * Wraps a ScreenViewModel2 in an AndroidViewModel so the delegate's coroutines run in this
 * ViewModel's viewModelScope, which is cancelled when the ViewModel is cleared. Every constructor
 * dependency is passed straight to the delegate, and this class keeps nothing else.
 */
package unnamed

import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.model.business.AlertsApiAdapter
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

class AccountViewModel5(app: Application, sessionManager: SessionManager2, credentialsDao: CredentialsDao, settingsDao: SettingsDao, biometricsHelper: PaymentsWalletOptions, accountDao: AccountDao, userDao: UserDao, featureManager: AppRepository, alertsApiAdapter: AlertsApiAdapter, userInterestsWorker: UserInterestsSyncWorker, builder: SettingsItemBuilder) : AndroidViewModel(app) {
    val delegate: ScreenViewModel2 = ScreenViewModel2(this.viewModelScope, sessionManager, credentialsDao, settingsDao, biometricsHelper, accountDao, userDao, featureManager, alertsApiAdapter, userInterestsWorker, builder)
}
