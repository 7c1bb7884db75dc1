/*
 * Holds a SubtitledButtonBinding row and sends taps anywhere on it to the given listener.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class AdvertViewHolder(
    val binding: SubtitledButtonBinding,
    clickListener: View.OnClickListener,
) : ViewHolderBase(binding.root) {

    init {
        itemView.setOnClickListener(clickListener)
    }
}
