/*
 * Radio button row holder whose whole item view forwards clicks to the listener passed at
 * construction.
 */
package unnamed

import android.view.View
import com.ralletix.ui.widget.RadioButtonView

class RadioButtonViewHolder2(
    val binding: RadioButtonRowBinding,
    onClickListener: View.OnClickListener,
) : ViewHolderBase(binding.root as RadioButtonView) {
    init {
        itemView.setOnClickListener(onClickListener)
    }
}
