package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The filter detail screen's rows: one text row per filter; a click on a row hands its item to
 * [onItemClick]. [onLocationClick] opens the location search.
 */
class FiltersAdapter2<T : Any>(
    val context: Context,
    diffCallback: DiffUtil.ItemCallback<T>,
    val onLocationClick: () -> Unit,
    val onItemClick: (T) -> Unit,
) : ListAdapter<T, FiltersAdapter2.RowHolder>(diffCallback) {

    class RowHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(TextView(context))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position)
        holder.textView.text = item.toString()
        holder.textView.setOnClickListener { onItemClick(item) }
    }
}
