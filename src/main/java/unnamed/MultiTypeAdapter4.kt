/*
 * Shows search results in a RecyclerView list whose row kind is chosen by the item's class. Advert
 * entries become AdvertCardViews, suggestions and section headers become TextViews, and any other
 * item becomes a plain View. setUp must run before any row is created or bound, because it sets
 * the context and listeners those steps use. Clicks reach those listeners with the row's item
 * tagged under R.id.item_tag, or a suggestion's filters.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.AdvertCardView

/**
 * The search results list: advert cards, section headers and broaden-search suggestions. Each
 * row carries its item under R.id.item_tag (a suggestion carries the filters it applies), which
 * the click listeners read. Its rows are UnitItems, which the diff callback's default kind compares.
 */
class MultiTypeAdapter4(private val imageLoader: DrawableImageLoader) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(29)) {

    /**
     * Set only by setUp; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var advertClickListener: View.OnClickListener
    private lateinit var broadenSearchClickListener: View.OnClickListener
    /**
     * Starts as a no-op until setUp replaces it.
     */
    private var onClick: (Any?) -> Unit = {}

    /** How many adverts the list shows. */
    val advertCount: Int
        get() = currentList.count { it is AdvertEntry }

    fun setUp(
        context: Context,
        advertClickListener: View.OnClickListener,
        broadenSearchClickListener: View.OnClickListener,
        onClick: (Any?) -> Unit,
    ) {
        this.context = context
        this.advertClickListener = advertClickListener
        this.broadenSearchClickListener = broadenSearchClickListener
        this.onClick = onClick
    }

    /**
     * Widens ListAdapter's protected getItem to public.
     */
    public override fun getItem(position: Int): Any = super.getItem(position)

    /**
     * Checks AdvertEntry, then SuggestionItem2, then SectionHeader3; an item of any other class
     * gets OTHER (3).
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AdvertEntry -> ADVERT
        is SuggestionItem2 -> SUGGESTION
        is SectionHeader3 -> HEADER
        else -> OTHER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = when (viewType) {
            // Each view type maps to one view class, and onBindViewHolder casts on that basis;
            // type SUGGESTION (1) builds a TextView, which the suggestion branch casts to
            // TextView.
            ADVERT -> AdvertCardView(context)
            SUGGESTION, HEADER -> TextView(context)
            else -> View(context)
        }
        // Rows fill the list's width and wrap their content's height.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = getItem(position)) {
            is AdvertEntry -> {
                val card = view as AdvertCardView
                // Loads a new animation object on each bind and hands it to bindAdvert.
                val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom)
                card.bindAdvert(item.advertItem, advertClickListener, imageLoader, animation, null)
                // The card and its save, hide and foreground image children all carry the entry,
                // so the shared click listener can find the advert from whichever view it
                // receives; a missing child is skipped by the safe call.
                card.setTag(R.id.item_tag, item)
                card.findViewById<View>(R.id.btnSave)?.setTag(R.id.item_tag, item)
                card.findViewById<View>(R.id.btnHide)?.setTag(R.id.item_tag, item)
                card.findViewById<View>(R.id.imgForeground)?.setTag(R.id.item_tag, item)
            }
            is SuggestionItem2 -> {
                val text = view as TextView
                // Joins title and subtitle with a newline and drops a null one, so a suggestion
                // with no subtitle shows only its title.
                text.text = listOfNotNull(item.title, item.subtitle).joinToString("\n")
                // Puts iconRes at the start edge, and 0 for the other edges means no drawable
                // there.
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
                // Tags the suggestion's filters, not the item itself, so the broaden-search
                // listener reads the filters directly.
                text.setTag(R.id.item_tag, item.filters)
                text.setOnClickListener(broadenSearchClickListener)
            }
            is SectionHeader3 -> (view as TextView).text = item.title
            else -> {
                // Any other item is tagged and passed to onClick as it is.
                view.setTag(R.id.item_tag, item)
                view.setOnClickListener { onClick(item) }
            }
        }
    }

    /**
     * View-type ids that getItemViewType returns and onCreateViewHolder matches.
     */
    private companion object {
        const val ADVERT = 0
        const val SUGGESTION = 1
        const val HEADER = 2
        const val OTHER = 3
    }
}
