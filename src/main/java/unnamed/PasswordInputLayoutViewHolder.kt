package unnamed

import androidx.core.widget.addTextChangedListener
import kotlin.jvm.functions.Function2

/**
 * The password row of a form list. Text changes go to [onTextChanged] with the row's position;
 * [isFirstBind] stays true until the adapter has set the field up once.
 */
class PasswordInputLayoutViewHolder(
    val binding: InputLayoutBinding,
    onTextChanged: Function2<Any?, Any?, Unit>,
) : ViewHolderBase(binding.root) {

    var isFirstBind = true

    init {
        binding.editText.addTextChangedListener { editable ->
            onTextChanged.invoke(editable.toString(), bindingAdapterPosition)
        }
    }
}
