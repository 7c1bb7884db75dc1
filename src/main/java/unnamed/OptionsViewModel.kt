package unnamed

import androidx.lifecycle.MutableLiveData
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope

/** One choice of a single-choice options screen. */
class Option(val id: Any?, val label: String) : Serializable

/** The options screen's draft: the choices and the one selected. */
class OptionsDraft(val options: List<Option>, var selected: Option? = null) : Serializable

/** The single-choice options screen's handler; it draws its [draft] as the state. */
class OptionsViewModel(scope: CoroutineScope) : BaseHandler(MutableLiveData<Any?>(), null, null, scope) {
    var draft: Any? = null

    fun render() = setState(draft)
}
