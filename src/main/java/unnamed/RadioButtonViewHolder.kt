/*
 * Holds a radio button row and attaches the given click listener to its radio button view when the
 * holder is created.
 */
package unnamed

import android.view.View
import com.ralletix.ui.widget.RadioButtonView

class RadioButtonViewHolder(
    val binding: RadioButtonRowBinding,
    onClickListener: View.OnClickListener,
) : ViewHolderBase(binding.radioButtonView as RadioButtonView) {
    init {
        (binding.radioButtonView as RadioButtonView).setOnClickListener(onClickListener);
    }
}
