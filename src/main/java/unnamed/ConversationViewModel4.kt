/*
 * Android view model that builds one AccountViewModelDelegate3 from its injected dependencies and
 * the saved state handle. It passes viewModelScope, so coroutines the delegate starts there are
 * cancelled when this view model is cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

public class ConversationViewModel4(
    app: Application,
    savedStateHandle: SavedStateHandle,
    conversationDao: AccountDao,
    userDao: ConfigReader,
    labelsBuilder: ColorPickerViewModel,
    errorTranslator: AuthErrorMapper,
) : AndroidViewModel(app) {
    /**
     * Built once at construction, so the delegate shares this view model's lifetime.
     */
    public val repository: AccountViewModelDelegate3 = AccountViewModelDelegate3(conversationDao, userDao,
            labelsBuilder, errorTranslator, savedStateHandle, this.viewModelScope)
}
