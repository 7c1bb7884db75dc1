package unnamed

import kotlinx.coroutines.CoroutineScope

/** Holds an options list's state; its work runs in [scope]. */
class OptionsListManager(
    val scope: CoroutineScope,
    val savedStateHandle: StateHandle,
    val builder: OptionsListBuilder,
) {
    val isStart: Boolean
        get() = savedStateHandle.get<Boolean>("isStart") ?: false
}
