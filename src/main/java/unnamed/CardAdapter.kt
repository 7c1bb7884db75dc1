package unnamed

import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

/**
 * The card list of the featured ads screens: each item is drawn as a card; clicks go to
 * [clickListener], [filter] and [changeListener] as the screen gives them.
 */
class CardAdapter(
    val fragment: Fragment,
    val clickListener: Any?,
    val filter: Any?,
    val imageLoader: ImageLoader,
    val animation: Animation,
    val changeListener: Any?,
) : ListAdapter<Any, CardAdapter.CardViewHolder>(CardDiffCallback()) {

    constructor(
        fragment: Fragment,
        clickListener: Any?,
        onChanged: (Any?) -> Unit,
        imageLoader: ImageLoader,
        animation: Animation,
        changeListener: Any?,
    ) : this(fragment, clickListener, onChanged as Any?, imageLoader, animation, changeListener)

    /** Filters the featured ads list of the screen [fragment]. */
    class FeaturedAdsFilter(val fragment: Fragment)

    class CardViewHolder(val card: MaterialCardView, val text: TextView) : RecyclerView.ViewHolder(card)

    fun findItemForView(view: android.view.View): Any? {
        val parent = view.parent
        if (parent !is RecyclerView) return findItemForView(parent as? android.view.View ?: return null)
        return parent.getChildAdapterPosition(view).takeIf { it in 0 until itemCount }?.let { getItem(it) }
    }

    fun submitItems(items: List<Any>?, commitCallback: Runnable?) = submitList(items, commitCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val card = MaterialCardView(parent.context)
        val text = TextView(parent.context)
        card.addView(text)
        return CardViewHolder(card, text)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = when (item) {
            // A campaign advert's card: its title, then its description and bid.
            is com.ralletix.model.business.fads.FeaturedAdsAdvertItem -> item.advertItem.title + "\n" + item.advertItem.subTitle
            is HeaderItem9 -> item.data.title
            is SpaceItem11, is ImageItem -> ""
            // A featured advert's details: its bid field and default-bid choice, status, save button, headers and rows.
            is InputLayoutCheckbox -> listOfNotNull(item.item.inputData.label, item.item.inputData.prefix.orEmpty() + item.item.inputData.text.orEmpty(),
                item.item.inputData.error, item.item.checkbox.text, item.item.checkbox.subtitle).joinToString("\n")
            is InputButton -> listOfNotNull(item.inputData.hint, item.inputData.buttonLabel).joinToString("\n")
            is ButtonItem2 -> item.button.text.orEmpty()
            is SmallHeader -> item.header.title.orEmpty()
            is SectionHeaderItem2 -> listOfNotNull(item.header.superHeader, item.header.subHeader, item.header.paragraph).joinToString("\n")
            is ActionButton4 -> listOfNotNull(item.row.label, item.row.value).joinToString("\n")
            else -> item.toString()
        }
        // The screens' click listeners read the tapped row's item from its tag.
        holder.card.setTag(com.ralletix.spareroomuk.R.id.item_tag, item)
        holder.card.setOnClickListener {
            when (val listener = clickListener) {
                is Function0<*> -> listener()
                is android.view.View.OnClickListener -> listener.onClick(it)
            }
        }
    }
}
