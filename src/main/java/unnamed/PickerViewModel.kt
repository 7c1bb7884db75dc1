package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** The option picker's handler: its [draft], and the [controller] that loads the options to pick from. */
class PickerViewModel(scope: CoroutineScope, val repository: PickerRepository) :
    BaseHandler(MutableLiveData<Any?>(), null, null, scope) {
    var draft: Any? = null
    var controller: PickerController? = null

    fun render() = setState(PickerState(draft as PickerDraft, controller?.options.orEmpty()))

    /** Loads the options for the current query, then draws them. */
    fun loadOptions() {
        launch({
            controller?.load()
            render()
        })
    }

    class PickerState(val draft: PickerDraft, val options: List<Option>)
}
