/*
 * TextWatcher bound to one of a view holder's two input fields. Only the after-change callback
 * does any work: it looks up the field chosen by index in the owner's binding and hands that field
 * and the changed text to listener. The before and during callbacks are empty.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputEditText

/**
 * Passes text changes of the first field (index 0) or of the second field to [listener].
 */
internal class TwoFieldTextWatcher(
    val listener: (TextInputEditText, Editable) -> Unit,
    val owner: TwoFieldViewHolder,
    val index: Int
) : TextWatcher {

    private fun beforeFirst(start: Int, count: Int, after: Int, sequence: CharSequence?) {}

    private fun beforeSecond(start: Int, count: Int, after: Int, sequence: CharSequence?) {}

    private fun beforeThird(start: Int, count: Int, after: Int, sequence: CharSequence?) {}

    private fun beforeFourth(start: Int, count: Int, after: Int, sequence: CharSequence?) {}

    override fun beforeTextChanged(
        sequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        sequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Index 0 selects editTextOne; every other value, negative ones included, selects
        // editTextTwo, so index 5 reports its changes as coming from the second field.
        when (index) {
            0 -> (owner.binding.editTextOne as TextInputEditText).apply { listener(this, editable) }
            else -> (owner.binding.editTextTwo as TextInputEditText).apply { listener(this, editable) }
        }
    }
}
