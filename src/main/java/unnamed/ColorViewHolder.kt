package unnamed

import android.view.View

/** A colour cell of the label colour picker; a tap goes to the listener. */
class ColorViewHolder(val binding: ColorItemBinding, onClickListener: View.OnClickListener) :
    ViewHolderBase(binding.root) {

    init {
        binding.root.setOnClickListener(onClickListener)
    }
}
