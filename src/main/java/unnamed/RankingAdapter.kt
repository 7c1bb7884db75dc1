/*
 * Shows ranking rows using the platform's two-line row layout. Each bind writes the position as
 * "#n" on the first line and the bid on the second. ListAdapter diffs each new list through Diff,
 * which matches rows by position and redraws a row when any of its fields differ.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The rows of the ranking sheet: each position and, where known, its bid. */
class RankingAdapter(context: Context) : ListAdapter<RankingRow, RankingAdapter.Holder>(Diff) {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = getItem(position)
        holder.title.text = "#${row.position}"
        // Normal is set explicitly because a recycled holder may still be bold from the advert's
        // own row.
        holder.title.setTypeface(null, if (row.isCurrent) Typeface.BOLD else Typeface.NORMAL)
        // A row with no bid gets an empty second line. A bid of 12.5 GBP shows as "12.50 GBP".
        holder.subtitle.text = row.bid?.let { String.format("%.2f %s", it.amount, it.currency) }.orEmpty()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)
    }

    private object Diff : DiffUtil.ItemCallback<RankingRow>() {
        /**
         * Position is the row identity, so a list must not hold two rows with the same position.
         */
        override fun areItemsTheSame(oldItem: RankingRow, newItem: RankingRow) = oldItem.position == newItem.position
        override fun areContentsTheSame(oldItem: RankingRow, newItem: RankingRow) = oldItem == newItem
    }
}
