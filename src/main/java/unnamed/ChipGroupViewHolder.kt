package unnamed

import android.view.View
import androidx.core.view.children
import com.google.android.material.chip.Chip

/** A row of interest chips; the listener gets the chip taps and reads the interest from its tag. */
class ChipGroupViewHolder(val binding: ChipGroupBinding2, val onClickListener: View.OnClickListener) :
    ViewHolderBase(binding.root) {

    init {
        binding.root.children.filter { it is Chip }.forEach { it.setOnClickListener(onClickListener) }
    }
}
