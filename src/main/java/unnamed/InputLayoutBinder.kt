package unnamed

import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout

/** Fills a TextInputLayout from the row item that describes it. */
object InputLayoutBinder {
    fun bind(layout: TextInputLayout, item: InputLayoutData) {
        layout.hint = item.buttonLabel
        layout.editText?.setText(item.hint)
        item.icon?.let { layout.endIconDrawable = ContextCompat.getDrawable(layout.context, it) }
        layout.helperText = item.helperText
        layout.error = item.errorText
    }

    fun bind(layout: TextInputLayout, item: InputButtonItem) {
        layout.hint = item.label.text
        layout.editText?.setText(item.text.text)
        item.endIcon?.let { layout.endIconDrawable = ContextCompat.getDrawable(layout.context, it.icon) }
        layout.helperText = item.helperText?.text
        layout.error = item.errorText?.text
        layout.isEnabled = item.enabled
    }

    fun bindLayout(layout: TextInputLayout, field: InputField, firstBind: Boolean) {
        val editText = layout.editText ?: return
        if (firstBind || editText.text.toString() != (field.text ?: "")) {
            editText.setText(field.text)
        }
        if (field.isNumeric) {
            editText.inputType = android.text.InputType.TYPE_CLASS_NUMBER
        }
    }
}
