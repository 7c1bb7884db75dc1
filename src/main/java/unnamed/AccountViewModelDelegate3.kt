package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/** The conversation screen's logic held by its view model, run in the view model's scope. */
class AccountViewModelDelegate3(
    val conversationDao: AccountDao,
    val userDao: ConfigReader,
    val labelsBuilder: ColorPickerViewModel,
    val errorTranslator: AuthErrorMapper,
    val savedStateHandle: SavedStateHandle,
    scope: CoroutineScope,
) : BaseHandler(MutableLiveData<Any?>(), null, null, scope)
