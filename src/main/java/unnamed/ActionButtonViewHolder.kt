package unnamed

import android.view.View
import com.ralletix.ui.widget.ActionButton

/** A list row that is one ActionButton; the row's listener gets its clicks. */
class ActionButtonViewHolder(val binding: ActionButtonBinding, onClickListener: View.OnClickListener) :
    ViewHolderBase(binding.getView()) {

    init {
        binding.getView().setOnClickListener(onClickListener)
    }

    fun bind(item: ActionButtonItem) {
        (binding.getView() as ActionButton).bind(item)
    }
}
