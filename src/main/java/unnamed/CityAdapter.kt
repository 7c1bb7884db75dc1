/*
 * Shows state and city rows through RecyclerView's ListAdapter, which diffs each new list off the
 * main thread before it is shown. Callers call init, or attach and set onClickListener, before
 * rows are bound. Each bound row passes its taps to the listener according to the row's type, and
 * a chosen row shows a tick.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.model.business.AreaItem
import com.ralletix.model.business.City
import com.ralletix.model.business.CityItem
import com.ralletix.model.business.State
import com.ralletix.model.business.StateItem
import com.ralletix.spareroomuk.R

/** The rows of the registration's state and city lists; the chosen row shows a tick. */
class CityAdapter : ListAdapter<AreaItem, CityAdapter.AreaViewHolder>(DIFF) {

    /**
     * onStateClick has an empty default, so an implementer may handle city taps only.
     */
    interface Listener {
        /** A city row was tapped. */
        fun onClick(view: View, city: City, state: State)

        /** A state row (a state with several cities) was tapped. */
        fun onStateClick(view: View, state: State) {}
    }

    /**
     * The listener is read when a tap happens, not when the row is bound, so setting it later
     * still reaches rows already on screen; a null listener ignores taps.
     */
    var onClickListener: Listener? = null

    /**
     * Stays null until attach runs; onCreateViewHolder then inflates with the parent's context.
     */
    private var inflater: LayoutInflater? = null

    fun attach(context: Context) {
        inflater = LayoutInflater.from(context)
    }

    fun init(context: Context, listener: Listener) {
        attach(context)
        onClickListener = listener
    }

    fun submit(items: List<AreaItem>, commitCallback: Runnable?) = submitList(items, commitCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
        val layoutInflater = inflater ?: LayoutInflater.from(parent.context)
        return AreaViewHolder(layoutInflater.inflate(R.layout.register_area_item, parent, false))
    }

    override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        // INVISIBLE rather than GONE keeps the tick's space, so rows with and without a tick lay
        // out the same.
        holder.tick.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        // The listener captures this position's item, and each rebind replaces it, so a recycled
        // view never reports its old row. Items that are neither CityItem nor StateItem do nothing
        // when tapped.
        holder.itemView.setOnClickListener { view ->
            when (item) {
                is CityItem -> onClickListener?.onClick(view, item.city, item.state)
                is StateItem -> onClickListener?.onStateClick(view, item.state)
            }
        }
    }

    class AreaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.txtAreaName)
        val tick: ImageView = view.findViewById(R.id.imgAreaSelected)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<AreaItem>() {
            // A row counts as the same only when its class, id and name all match, so a renamed
            // row is removed and inserted rather than changed.
            override fun areItemsTheSame(oldItem: AreaItem, newItem: AreaItem) =
                oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id && oldItem.name == newItem.name

            // Also compares selected, so moving the tick rebinds only the rows that gained or lost
            // it.
            override fun areContentsTheSame(oldItem: AreaItem, newItem: AreaItem) =
                areItemsTheSame(oldItem, newItem) && oldItem.selected == newItem.selected
        }
    }
}
