package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Compares the cards of a list by equality (kind 1: the featured-ads account screen). */
class ItemComparator(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
