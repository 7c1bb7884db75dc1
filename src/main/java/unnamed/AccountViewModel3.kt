package unnamed

import com.ralletix.model.data.dao.CredentialsDao
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

public class AccountViewModel3(
  app: Application,
  savedStateHandle: SavedStateHandle,
  builder: EditFormMessages,
  userDao: UserDao,
  userPrefsDao: UserPreferencesStore,
  accountDao: AccountDao,
  sessionManager: SessionManager2,
  profileApiAdapter: ProfileApiAdapter,
  credentialsDao: CredentialsDao,
  nameValidator: DateUtils,
) : AndroidViewModel(app) {
public  val accountRepository: ScreenViewModel2 

  init {
    // The repository gets every injected dependency plus the saved state, and its coroutine scope
    // is taken from this view model, so its work ends when the view model is cleared.
    this.accountRepository = ScreenViewModel2(this.viewModelScope, savedStateHandle, builder, userDao, userPrefsDao, accountDao, sessionManager, profileApiAdapter, credentialsDao, nameValidator)
  }

  /** The path of the profile photo being chosen, until it is saved or the choice is cancelled. */
  public var pendingPhotoPath: String? = null

  /** Drops the profile photo being chosen on [screen]. */
  public fun cancelPhotoSelection(screen: PhotoSelectionScreen) {
    pendingPhotoPath = null
  }
}
