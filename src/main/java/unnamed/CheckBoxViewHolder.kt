/*
 * Checkbox row holder whose whole root view forwards clicks to the given listener.
 */
package unnamed

import android.view.View

class CheckBoxViewHolder(
  val binding: CheckboxButtonItemBinding,
  onItemClick: View.OnClickListener
) : ViewHolderBase(binding.root) {
  init {
    binding.root.setOnClickListener(onItemClick)
  }
}
