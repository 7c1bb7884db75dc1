/*
 * Pushes new text into a text field state when the field is focused and the text differs, or when
 * forced. Callbacks fire only on forced updates.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Updates search [TextFieldValue] state.
 *
 * @param stateFlow Holds text field state
 */
private fun updateTextState(
    state: SearchState,
    text: String,
    config: TextConfig,
    onChange: TextChangeCallback,
    onDone: OnDoneCallback?,
    stateFlow: MutableState<TextFieldValue>
) = with(state) {
    if ((focused && stateFlow.value.text != text) || forceUpdate) {
        val cursorPosition = config.run {
            // For text "abc", the cursor goes to 3 if flag or forceUpdate is set, otherwise to 0.
            if (flag || forceUpdate) text.length else 0
        }
        // The copy keeps the value's other fields and collapses the selection to the cursor.
        stateFlow.value = stateFlow.value.copy(text = text, selection = TextRange(cursorPosition))
    }
    if (forceUpdate) {
        onChange.onChanged()
        onDone?.onDone()
    }
}
