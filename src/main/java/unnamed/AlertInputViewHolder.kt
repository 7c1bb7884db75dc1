package unnamed

import android.view.View
import com.ralletix.spareroomuk.R

/** A single input button row; taps on the button go to [onClickListener], tagged with the item's key. */
class AlertInputViewHolder(
    val binding: InputButtonBinding,
    onClickListener: View.OnClickListener,
) : ViewHolderBase(binding.root) {
    init {
        binding.button.setOnClickListener(onClickListener)
    }

    companion object {
        fun bind(holder: AlertInputViewHolder, item: InputLayoutData) {
            InputLayoutBinder.bind(holder.binding.inputLayout, item)
            holder.binding.button.setTag(R.id.item_tag, item.action)
        }

        fun bindInput(holder: AlertInputViewHolder, item: InputButtonItem) {
            InputLayoutBinder.bind(holder.binding.inputLayout, item)
            holder.binding.button.setTag(R.id.item_tag, item.key)
        }
    }
}
