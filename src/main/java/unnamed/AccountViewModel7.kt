/*
 * Adapts the ScreenViewModel2 delegate to an AndroidViewModel by giving it viewModelScope and
 * every injected dependency, and routes screen events to it through onEvent.
 */
package unnamed

import com.ralletix.model.data.dao.CredentialsDao
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class AccountViewModel7(
    savedStateHandle: SavedStateHandle,
    app: Application,
    accountDao: AccountDao,
    credentialsDao: CredentialsDao,
    oneTapManager: DateUtils,
    eventsDao: AppRepository,
    settingsDao: SettingsDao,
    biometricPromptHelper: PaymentsWalletOptions,
    builder: PostAdvertItemBuilder,
    emailValidator: ErrorMapper,
) : AndroidViewModel(app) {
    val viewModelDelegate = ScreenViewModel2(
        this.viewModelScope,
        savedStateHandle,
        accountDao,
        credentialsDao,
        oneTapManager,
        eventsDao,
        settingsDao,
        biometricPromptHelper,
        builder,
        emailValidator,
    )

    /**
     * Inside apply, this is the delegate, so ScreenTask13 receives the delegate and not the view
     * model; an event arriving while state is null is dropped, otherwise state is cleared before
     * the task launches.
     */
    fun onEvent(event: ScreenEvent) {
        viewModelDelegate.apply {
            if (state != null) {
                clearState()
                launchWithError(ScreenTask13(event, this, null, 13))
            }
        }
    }
}
