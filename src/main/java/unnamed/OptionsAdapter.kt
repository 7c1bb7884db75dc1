/*
 * Shows a list of options as checkable rows and passes a tapped row's option to a callback.
 * ListAdapter diffs each submitted list through Diff, and onBindViewHolder copies the option's
 * name and selected flag onto the row.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.model.business.OptionItem

/** The rows of an options sheet; a click on a row hands its option to [onClick]. */
class OptionsAdapter(
    context: Context,
    private val onClick: (OptionItem) -> Unit,
) : ListAdapter<OptionItem, OptionsAdapter.ViewHolder>(Diff) {

    private val inflater = LayoutInflater.from(context)

    class ViewHolder(val binding: OptionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(OptionItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = getItem(position)
        // The cast holds only if the inflated layout's root is a CheckedTextView; with any other
        // root, binding throws ClassCastException.
        val row = holder.binding.root as android.widget.CheckedTextView
        row.text = option.name
        row.isChecked = option.selected
        row.setOnClickListener { onClick(option) }
    }

    private object Diff : DiffUtil.ItemCallback<OptionItem>() {
        /**
         * Rows with the same id count as the same row, so a changed selection redraws that row in
         * place.
         */
        override fun areItemsTheSame(oldItem: OptionItem, newItem: OptionItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: OptionItem, newItem: OptionItem) = oldItem == newItem
    }
}
