package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** A selection screen's logic: the current selection and its rendering. */
class SelectionViewModel(scope: CoroutineScope) : BaseHandler(MutableLiveData<Any?>(), null, null, scope) {
    var draft = InterestSelection()

    fun render() = setState(draft)
}
