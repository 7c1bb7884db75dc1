package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** The diff callback of the amount list: rows are the same, and unchanged, when they are equal. */
class CardDiffCallback : DiffUtil.ItemCallback<Any>() {
    @SuppressLint("DiffUtilEquals")
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
