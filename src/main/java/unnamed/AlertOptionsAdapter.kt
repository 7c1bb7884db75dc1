/*
 * Shows AlertState rows in a RecyclerView, one title and summary item each. ListAdapter diffs each
 * list it is given using Diff: rows with the same category are the same row, and any changed field
 * redraws it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.model.business.Alert
import com.ralletix.model.business.OptionCategory

/** The channel rows of the alert sheet; a click on a row hands its alert and sheet to [onClick]. */
class AlertOptionsAdapter(
    context: Context,
    private val onClick: (Alert, OptionCategory) -> Unit,
) : ListAdapter<AlertRow, AlertOptionsAdapter.ViewHolder>(Diff) {

    /**
     * Taken once from the given context and reused for every holder.
     */
    private val inflater = LayoutInflater.from(context)

    class ViewHolder(val binding: IconDoubleTextItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(IconDoubleTextItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = getItem(position)
        holder.binding.title.text = row.title
        holder.binding.subtitle.text = row.summary
        // A new listener on each bind, so a reused holder reports the row it shows now.
        holder.binding.root.setOnClickListener { onClick(row.alert, row.category) }
    }

    private object Diff : DiffUtil.ItemCallback<AlertRow>() {
        /**
         * AlertManager makes at most one row per category, so the category identifies a row.
         */
        override fun areItemsTheSame(oldItem: AlertRow, newItem: AlertRow) = oldItem.category == newItem.category
        override fun areContentsTheSame(oldItem: AlertRow, newItem: AlertRow) = oldItem == newItem
    }
}
