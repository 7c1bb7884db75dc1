package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.model.business.fads.FeaturedAdsResponse

/**
 * The top-up sheets' rows. The view models hand over a [FeaturedAdsResponse.TopUp] state, and
 * nothing in the tree builds that state's rows yet, so each state is drawn as one text row; a
 * tapped row is selected and handed to [onSelect].
 */
class TopUpAdapter(
    val fragment: Fragment,
    private val onSelect: (Any?) -> Unit,
    private val onRemove: (Any?) -> Unit,
    val imageLoader: ImageLoader,
    val animation: Animation,
    private val onNext: ((View) -> Unit)? = null,
) : ListAdapter<FeaturedAdsResponse.TopUp, TopUpAdapter.RowHolder>(object : DiffUtil.ItemCallback<FeaturedAdsResponse.TopUp>() {
    override fun areItemsTheSame(oldItem: FeaturedAdsResponse.TopUp, newItem: FeaturedAdsResponse.TopUp) = oldItem === newItem
    override fun areContentsTheSame(oldItem: FeaturedAdsResponse.TopUp, newItem: FeaturedAdsResponse.TopUp) = oldItem == newItem
}) {

    /** The rows the user picked, in the order they were picked. */
    val selectedItems = ArrayList<FeaturedAdsResponse.TopUp>()

    fun submitList(state: FeaturedAdsResponse.TopUp) = submitList(listOf(state))

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.toString()
        holder.text.isSelected = item in selectedItems
        holder.text.setOnClickListener {
            if (item !in selectedItems) selectedItems.add(item)
            onSelect(item)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
