package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Clicks of the my-adverts list: kind 1 an advert card (the row's item is found from its holder), kind 2 the add button. */
class MyAdvertsClickListener(private val fragment: MyAdvertsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val model = fragment.getViewModel().quotaModel
        when (kind) {
            1 -> {
                val list = fragment.binding.recyclerViewMyAdverts as RecyclerView
                val position = list.findContainingViewHolder(view)?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
                val row = if (position == RecyclerView.NO_POSITION) null else fragment.getAdapter().currentList[position]
                (row as? AdvertItemWrapper2)?.let { model.navigate(AdvertDestination(AdvertReference(it.advertItem.advert.id))) }
            }
            else -> model.openDraft()
        }
    }
}
