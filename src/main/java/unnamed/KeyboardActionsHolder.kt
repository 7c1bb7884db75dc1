package unnamed

import androidx.compose.ui.platform.SoftwareKeyboardController as KeyboardController

/**
 * Holds keyboard state for a done callback; getKeyboardActions throws until the holder's user
 * assigns keyboardActions through setKeyboardActions.
 */
class KeyboardActionsHolder(val keyboardOwner: OnDoneCallback) {
    private lateinit var keyboardActions: TransitionCallbacks
    var keyboardController: KeyboardController? = null

    fun getKeyboardActions(): TransitionCallbacks {
        return keyboardActions;
    }

    fun setKeyboardActions(keyboardActions: TransitionCallbacks) {
        this.keyboardActions = keyboardActions
    }
}
