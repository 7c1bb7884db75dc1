package unnamed

import android.text.Editable
import com.google.android.material.textfield.TextInputEditText

/** A list row holding one text field; each edit is passed to [onTextChanged] with the field. */
class TextFieldViewHolder(
    val binding: TextFieldItemBinding,
    onTextChanged: (TextInputEditText, Editable?) -> Unit,
) : ViewHolderBase(binding.root) {
    init {
        binding.editText.addTextChangedListener(TextWatcherAdapter(onTextChanged, 2, this))
    }
}
