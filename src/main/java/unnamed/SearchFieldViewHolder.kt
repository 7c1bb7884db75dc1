package unnamed

import android.text.Editable
import com.google.android.material.textfield.TextInputEditText

/** A list row holding the search text field; each edit is passed to [onTextChanged] with the field. */
class SearchFieldViewHolder(
    val binding: SearchFieldItemBinding,
    onTextChanged: (TextInputEditText, Editable?) -> Unit,
) : ViewHolderBase(binding.root) {
    init {
        binding.editText.addTextChangedListener(TextWatcherAdapter(onTextChanged, 4, this))
    }
}
