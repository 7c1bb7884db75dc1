package unnamed

import android.content.Context

/**
 * A sheet's messages and events, handed to the screen that opened the sheet through the sheet
 * actions; [strings] gives their text and [message] makes the sheet's own message event.
 */
class SheetMessages(val strings: Context, private val actions: LiveEvent<Any>, private val message: (String) -> Any) {
    fun emit(event: Any) = actions.post(event)

    fun showMessage(text: String) = emit(message(text))
}
