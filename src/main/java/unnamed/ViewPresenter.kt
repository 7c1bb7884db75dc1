package unnamed

import android.widget.EditText

/** A text input with a clear button: clearing empties [input] and refreshes; focus changes re-apply the state. */
interface ViewPresenter {
    val input: EditText?

    fun refresh()

    fun currentState(): Any?

    fun applyState(state: Any?)
}
