package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * The diff callback of the card lists: rows with ids are the same row when their ids are (a field's row
 * keeps its view while its contents change), others when they are equal; rows are unchanged when equal.
 */
class CardDiffCallback : DiffUtil.ItemCallback<Any>() {
    @SuppressLint("DiffUtilEquals")
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is ListItem && newItem is ListItem) oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id else oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
