package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 * One watcher shared by several fields: after a change it reports which field was edited, found
 * by the edited text, among the fields it was attached to with [attach].
 */
abstract class FormTextWatcher2 : TextWatcher {
    private val fields = mutableListOf<TextView>()

    abstract fun afterTextChanged(watchedView: View)

    fun attach(field: TextView) {
        fields += field
        field.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fields.firstOrNull { it.editableText === s }?.let { afterTextChanged(it) }
    }
}
