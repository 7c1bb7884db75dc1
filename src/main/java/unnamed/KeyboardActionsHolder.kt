package unnamed

import androidx.compose.ui.platform.SoftwareKeyboardController as KeyboardController

/**
 * Holds keyboard state for a done callback; getKeyboardActions throws until keyboardActions is
 * assigned.
 */
class KeyboardActionsHolder(val keyboardOwner: OnDoneCallback) {
    private lateinit var keyboardActions: TransitionCallbacks
    var keyboardController: KeyboardController? = null

    fun getKeyboardActions(): TransitionCallbacks {
        return keyboardActions;
    }
}
