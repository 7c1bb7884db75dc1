/*
 * Binds a row with two text inputs. The constructor wires both edit texts to the shared callbacks,
 * passing 0 and 1 to the text watchers, which also receive this holder, and 2 and 3 to the focus
 * listeners. bind fills both input layouts through EqPatternItem.bindInputLayout. firstBind is
 * true only during the first bind call, for both fields, and is cleared afterwards.
 */
package unnamed

import com.google.android.material.textfield.TextInputEditText

internal class TwoFieldViewHolder(
  val binding: TwoInputLayoutsItemBinding,
  onTextChanged: Function2<Any?, Any?, Unit>,
  onFocusChanged: Function2<Any?, Any?, Unit>,
) : ViewHolderBase(binding.getRoot()) {

  var firstBind = true

  init {
    val editTextOne: TextInputEditText = binding.editTextOne
    editTextOne.addTextChangedListener(FieldTextWatcher(onTextChanged, this, 0))
    editTextOne.setOnFocusChangeListener(FieldFocusListener(onFocusChanged, 2))
    binding.apply {
      editTextTwo.addTextChangedListener(FieldTextWatcher(onTextChanged, this@TwoFieldViewHolder, 1))
      editTextTwo.setOnFocusChangeListener(FieldFocusListener(onFocusChanged, 3))
    }
  }

  fun bind(item: TwoInputLayoutsItem) {
    with(binding) {
      EqPatternItem.bindInputLayout(this.inputLayoutOne, item.inputLayoutOne, firstBind)
    }
    binding.apply {
      EqPatternItem.bindInputLayout(this.inputLayoutTwo, item.inputLayoutTwo, firstBind)
      this@TwoFieldViewHolder.firstBind = false
    }
  }
}
