package unnamed

import com.ralletix.model.business.ErrorTranslator
import com.ralletix.model.business.SingleLabelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the label editor's state; its work runs in [scope]. */
class ColorPickerHandler(
    val userDao: UserDao,
    val errorTranslator: ErrorTranslator,
    val sessionManager: SessionManager,
    val builder: ColorPickerBuilder,
    val scope: CoroutineScope,
) {
    val state = MutableStateFlow<SingleLabelResponse?>(null)

    fun currentValue(): SingleLabelResponse? = state.value
}
