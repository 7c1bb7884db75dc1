/*
 * Holder for one text input row; its text and focus listeners are attached once in init and report
 * changes with the holder's current adapter position.
 */
package unnamed

import android.view.View
import androidx.core.widget.addTextChangedListener

class InputLayoutViewHolder(
  val binding: InputLayoutItemBinding,
  private val onClickListener: View.OnClickListener? = null,
  onTextChanged: (String, Int) -> Unit,
  onFocusChanged: (View, Boolean) -> Unit = { _, _ -> }
) : ViewHolderBase(binding.root) {

  // true until the first bind has run
  private var isFirstBind = true

  init {
    // Not recyclable, so the listeners added once here stay with this holder's own row.
    setIsRecyclable(false)
    with(binding.editText) {
      addTextChangedListener { editable ->
        onTextChanged.invoke(editable.toString(), bindingAdapterPosition)
      }
      onFocusChangeListener =
          View.OnFocusChangeListener { v, hasFocus ->
            onFocusChanged.invoke(v, hasFocus)
          }
    }

  }

  private val onEndIconClick: ((InputField) -> Unit)? = null

  fun bind(data: InputField) {

    // isFirstBind is true only on this holder's first bind and false afterwards.
    InputLayoutBinder.bindLayout(binding.inputLayout, data, isFirstBind)
    isFirstBind = false

    binding.inputLayout.setEndIconOnClickListener(
        onClickListener ?: onEndIconClick?.let {
          View.OnClickListener { it(data) }
        }
    )

  }

}
