/*
 * Shows each CheckBoxItem2 in the list as a plain CheckBox built in code and passes every tick to
 * the listener; rows holding any other type are left unbound. The diff tells rows apart by the
 * name of their item id.
 */
package unnamed

import android.widget.CheckBox
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The search status sheet's rows: one check box per status; each tick goes to [listener]. */
class SearchStatusAdapter(
    private val activity: BaseActivity,
    private val listener: SearchStatusItemClickListener,
) : ListAdapter<Any, SearchStatusAdapter.RowHolder>(DIFF) {

    class RowHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(CheckBox(activity))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position) as? CheckBoxItem2 ?: return
        /**
         * Removing the old listener before setting isChecked stops a recycled row from reporting a
         * tick the user never made.
         */
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.checkBox.text
        holder.checkBox.isChecked = item.checkBox.checked
        holder.checkBox.setOnCheckedChangeListener { _, checked -> listener.onChecked(item, checked) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // Rows match by item id name, so two items that are not CheckBoxItem2 both give null
            // and count as the same row.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                (oldItem as? CheckBoxItem2)?.itemId?.name == (newItem as? CheckBoxItem2)?.itemId?.name

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
