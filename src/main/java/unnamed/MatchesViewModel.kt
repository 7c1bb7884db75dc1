package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** The matches screen's logic: the matches drawn from [userRepository] and their rendering. */
class MatchesViewModel(scope: CoroutineScope, val userRepository: Any?) :
    BaseHandler(MutableLiveData<Any?>(), null, null, scope) {
    var draft: MatchesDraft? = null

    fun render() = setState(draft)
}
