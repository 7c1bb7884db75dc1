/*
 * Passes a new TextFieldValue to the platform input state and the input method, but only while
 * this session is the service's current one. The value is stored, copied into every live
 * connection record, and cached cursor data is cleared under its lock. Then one of three paths
 * runs. An unchanged value sends only a selection update. Changed text, or a changed composition
 * with the same selection, restarts input. Any other change updates each active connection's
 * extracted text and selection.
 */
package unnamed

import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.text.input.TextFieldValue

class TextInputSession(
    private val token: TextInputService,
    private val platform: PlatformInputState
) {

    fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        // A session that is no longer current does nothing.
        if (this.token.currentSession.get() == this) {
            val input = this.platform
            val currentSelection = input.value.selection
            val newSelection = newValue.selection
            // This compares against the platform's previous value, so it must run before that
            // value is overwritten below.
            val selectionChanged = if (currentSelection == newSelection && input.value.composition == newValue.composition) {
                false
            } else {
                true
            }
            input.value = newValue
            val size = input.connections.size
            for (i in 0 until size) {
                // Entries whose get() returns null are skipped.
                val connection = input.connections[i].get() as InputConnectionRecord?
                connection?.value = newValue
            }
            val cursorInfo = input.cursorInfo
            // All cached cursor data is reset inside one lock, so a reader holding the lock never
            // sees a partly cleared state.
            synchronized(cursorInfo.lock) {
                cursorInfo.value = null
                cursorInfo.layoutResult = null
                cursorInfo.offsetMapping = null
                cursorInfo.toRootTransform = TransformCallbacks.NONE
                cursorInfo.innerBounds = null
                cursorInfo.outerBounds = null
            }
            // Example: the value is the same as oldValue, but the platform's selection differed.
            // Then only updateSelection is sent, and nothing at all if selection and composition
            // already matched.
            if (oldValue == newValue) {
                if (selectionChanged) {
                    val host = input.host
                    val selectionStart = newValue.selection.min
                    val selectionEnd = newValue.selection.max
                    val composition = input.value.composition
                    // -1 is sent for both composition bounds when there is no composition.
                    val compositionStart = if (composition != null) composition.min else -1
                    val composition2 = input.value.composition
                    val compositionEnd = if (composition2 != null) composition2.max else -1
                    (host.inputMethodManager.getValue() as InputMethodManager)
                        .updateSelection(host.view, selectionStart, selectionEnd, compositionStart, compositionEnd)
                    return
                }
                return
            }
            // Example: the old text "ab" becoming "abc" restarts input instead of sending
            // incremental updates.
            if (oldValue != null && (oldValue.annotated.text != newValue.annotated.text ||
                        (oldValue.selection == newValue.selection && oldValue.composition != newValue.composition))
            ) {
                val host = input.host
                (host.inputMethodManager.getValue() as InputMethodManager).restartInput(host.view)
                return
            }
            // Reached for a null oldValue, or when only the selection changed. Each active
            // connection then receives the value, the extracted text if it monitors it, and the
            // selection.
            val size2 = input.connections.size
            for (i in 0 until size2) {
                val connection = input.connections[i].get() as InputConnectionRecord?
                if (connection != null) {
                    val current = input.value
                    val host = input.host
                    if (connection.isActive) {
                        connection.value = current
                        if (connection.monitorsExtractedText) {
                            val token = connection.extractedTextToken
                            val extractedText = ExtractedTexts.toExtractedText(current)
                            (host.inputMethodManager.getValue() as InputMethodManager)
                                .updateExtractedText(host.view, token, extractedText)
                        }
                        val composition = current.composition
                        val compositionStart = if (composition != null) composition.min else -1
                        val composition2 = current.composition
                        val compositionEnd = if (composition2 != null) composition2.max else -1
                        val selection = current.selection
                        // Taking min and max sends a reversed selection with start no greater than
                        // end.
                        val selectionStart = selection.min
                        val selectionEnd = selection.max
                        (host.inputMethodManager.getValue() as InputMethodManager)
                            .updateSelection(host.view, selectionStart, selectionEnd, compositionStart, compositionEnd)
                    }
                }
            }
        }
    }

}
