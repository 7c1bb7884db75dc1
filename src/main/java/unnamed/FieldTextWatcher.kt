/*
 * Hands a field's final text and its index to a shared callback; the two earlier text hooks do
 * nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

/** Reports the text of field [index] of a two-field row. */
internal class FieldTextWatcher(
    private val onTextChanged: Function2<Any?, Any?, Unit>,
    private val holder: TwoFieldViewHolder,
    private val index: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Text comes first and the index second; a null Editable arrives as the string "null".
        onTextChanged(s.toString(), index)
    }
}
