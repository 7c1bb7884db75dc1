/*
 * Adapts a list of rows for a RecyclerView in one of two modes, fixed by which constructor is
 * used. In mode 0 every item is a FilterItemParams, and the ordinal of its type picks the holder:
 * radio button, checkbox, summary, min-max inputs, header or spacer. In mode 1 the item's class
 * picks the holder: ghost advert cards, text ghosts, info views and spacers. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on the same view-type numbers for a mode, and
 * each bind casts the item to the class its view type implies. In mode 0 the click listeners are
 * read when a holder is created, not when it is bound.
 */
package unnamed

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.InfoViewItem
import kotlin.random.Random

/**
 * Rows are compared by the diff callback given to the base adapter, so submitted lists are diffed
 * rather than redrawn wholesale.
 */
public class FilterAdapter : BaseListAdapter<Any, ViewHolderBase> {


    /**
     * Builds the filter-mode adapter and shows filterItems at once, so callers need not call
     * update after construction.
     */
    public constructor(
        context: BaseToolbarActivity,
        filterItems: List<FilterItemParams>,
        summaryOnClickListener: View.OnClickListener,
        compoundButtonClickListener: View.OnClickListener
    ) : super(
        filterDiffCallback
    ) {
        // Mode 0 routes all three overrides through their filter branches.
        this.mode = 0
        this.summaryOnClickListener = summaryOnClickListener
        this.compoundButtonClickListener = compoundButtonClickListener
        this.context = context
        // The listeners and context are assigned before submitting, so holders created for this
        // first list can read them.
        submitList(filterItems, null)
    }

    /**
     * Mode 0 means filter rows; any other value, in practice 1 from the second constructor, takes
     * the else branches everywhere. As a val it never changes for the adapter's life.
     */
    public val mode: Int

    /** Shows [items] (filter mode) in place of the rows shown. */
    public fun update(items: List<FilterItemParams>) {
        submitList(items, null)
    }
    public var summaryOnClickListener: View.OnClickListener? = null
    public var compoundButtonClickListener: View.OnClickListener? = null

    /**
     * Builds the class-keyed adapter: items may be of any type, and the diff callback is the
     * caller's choice. The context and listeners are not set here.
     */
    public constructor(diffCallback: ItemDiffCallback) : super(diffCallback) {
        mode = 1

    }

    public override fun getItemViewType(position: Int): Int {
        return when (this.mode) {
            // Precondition: each item's type ordinal must match its class, with 0 and 1 being
            // CompoundButtonParams, 2 AbstractDropDownItem, 3 MinMaxEditTextParams, 4 HeaderItem
            // and 5 or more SpaceViewParams. Otherwise the casts in onBindViewHolder fail.
            0 -> (getItem(position) as FilterItemParams).type.ordinal
            else -> {
                // Any class not listed maps to 5, which onCreateViewHolder's else branch turns
                // into a spacer. For example, a SpaceItem gets 5 and then a SpaceViewHolder2.
                when (getItem(position)) {
                    is ProfileGhostAdvertItem -> 2
                    is TextGhostItem -> 4
                    is InfoItemInfo -> 1
                    else -> 5
                }
            }
        }
    }

    public override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {

        when (this.mode) {
            0 -> {

                // The cast holds in mode 0 because only FilterItemParams lists are submitted
                // through the constructor and update.
                val item = getItem(position) as FilterItemParams

                when (holder) {
                    is CompoundButtonViewHolder -> {

                        item.also { param ->
                            param as CompoundButtonParams
                            holder.binding.checkboxButton.apply {
                                // Stores the bound params on the view under item_tag, so code that
                                // holds only the view can read back which item the row shows.
                                setTag(R.id.item_tag, param)
                                bindCheckBoxItem(
                                    checkBoxItem = CheckBoxItemData(
                                        title = param.title.orEmpty(),
                                        checked = param.checked,
                                        subtitle = param.subtitle,
                                        leftIcon = param.leftIcon,
                                        enabled = param.enabled
                                    )
                                )

                            }
                        }
                    }

                    is RadioButtonViewHolder -> {
                        // Radio rows always request the right icon as visible. Their tint comes
                        // from the item's colour theme.
                        item.also { param ->
                            param as CompoundButtonParams
                            holder.binding.radioButtonView.apply {
                                setTag(R.id.item_tag, param)
                                bind(
                                    config = RadioButtonConfig2(
                                        text = param.title.orEmpty(),
                                        checked = param.checked,
                                        leftIcon = param.leftIcon,
                                        rightIconVisibility = true,
                                        enable = param.enabled,
                                        subtitle = param.subtitle,
                                        tint = param.colorTheme.tint
                                    )
                                )

                            }
                        }
                    }

                    is SummaryViewHolder -> {
                        item.also { param ->
                            param as AbstractDropDownItem
                            holder.view.apply {
                                setTag(R.id.item_tag, param)
                                binding.let {

                                    // An iconRes of 0 means no icon. The drawable is cleared
                                    // explicitly so a recycled row does not keep the previous
                                    // item's icon.
                                    if (param.iconRes != 0) it.leftIcon.setImageDrawable(
                                        getTintedDrawable(param.iconRes, R.color.dust_grey_to_tower_grey)
                                    )
                                    else it.leftIcon.setImageDrawable(null)
                                    // Items that are not SummaryFilterItem, or have no trailing
                                    // icon, pass resource 0, which leaves the icon view without an
                                    // image.
                                    it.icon.setImageResource((param as? SummaryFilterItem)?.trailingIconRes ?: 0)
                                    it.labelView.setText(param.labelRes)
                                    // A non-empty tag replaces the label and turns on the
                                    // highlight. For example, tag "2" shows "2" in the highlight
                                    // colour with imgHighlight visible, while a null or empty tag
                                    // shows the label in the grey colour with imgHighlight hidden.
                                    val text = if (param.tag.isNullOrEmpty()) param.label else param.tag
                                    val highlight = !param.tag.isNullOrEmpty()
                                    if (highlight) it.imgHighlight.show() else it.imgHighlight.hide()
                                    val color =
                                        getColor(
                                            if (highlight) R.color.pizzaz_to_carrot_orange else R.color.dust_grey_to_tower_grey
                                        )
                                    it.valueView.setTextColor(color)
                                    it.valueView.text = text

                                }
                            }
                        }

                    }

                    is MinMaxViewHolder -> {
                        item.also { c ->
                            c as MinMaxEditTextParams
                            holder.view.binding.let {
                                it.titleView.text = c.title
                                // Unlike the summary row, a zero iconRes does not clear the icon
                                // here. The icon is hidden instead when the title is null.
                                val iconRes = c.iconRes

                                it.icon.apply {
                                    if (iconRes != 0) setImageDrawable(
                                        holder.view.getTintedDrawable(
                                            iconRes,
                                            R.color.dust_grey_to_tower_grey
                                        )
                                    )
                                }

                                // The constraints are cloned from the row itself, so holder.view
                                // must be a ConstraintLayout. Both branches set the same padding,
                                // visibilities, connections and margins, so a recycled row is
                                // fully reset whichever layout it had before.
                                ConstraintSet().apply {
                                    clone(holder.view)
                                    // With a title, the input layout hangs below the title and
                                    // lines up with its left edge, and the title and icon are
                                    // shown.
                                    if (c.title != null) {
                                        holder.view.setPadding(
                                            0,
                                            0,
                                            0,
                                            holder.view.dimenPixels(R.dimen.margin)
                                        )
                                        getConstraint(it.titleView.id).propertySet.visibility = View.VISIBLE
                                        getConstraint(it.icon.id).propertySet.visibility = View.VISIBLE
                                        connect(
                                            it.layout.id,
                                            ConstraintSet.TOP,
                                            it.titleView.id,
                                            ConstraintSet.BOTTOM
                                        )
                                        connect(
                                            it.layout.id,
                                            ConstraintSet.LEFT,
                                            it.titleView.id,
                                            ConstraintSet.LEFT
                                        )
                                        setMargin(
                                            it.layout.id,
                                            ConstraintSet.TOP,
                                            holder.view.dimenPixels(R.dimen.margin)
                                        )
                                        setMargin(
                                            it.layout.id,
                                            ConstraintSet.LEFT,
                                            0
                                        )
                                    } else {
                                        // Without a title, both are gone and the input layout is
                                        // pinned to the parent's top-left corner. A left margin
                                        // stands in for the indent the title gave.
                                        holder.view.setPadding(
                                            0,
                                            holder.view.dimenPixels(R.dimen.margin_small),
                                            0,
                                            holder.view.dimenPixels(R.dimen.margin_small)
                                        )
                                        getConstraint(it.titleView.id).propertySet.visibility = View.GONE
                                        getConstraint(it.icon.id).propertySet.visibility = View.GONE
                                        //Because no title the top barrier will be the container
                                        connect(it.layout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                                        connect(it.layout.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                                        setMargin(it.layout.id, ConstraintSet.TOP, 0)
                                        setMargin(
                                            it.layout.id,
                                            ConstraintSet.LEFT,
                                            holder.view.dimenPixels(R.dimen.margin)
                                        )
                                    }
                                    // Nothing set on the ConstraintSet takes effect until it is
                                    // applied.
                                    applyTo(holder.view)
                                }

                                // The listener is replaced with a no-op before the inputs are
                                // refilled. If filling them raises change notifications, those
                                // then reach nothing rather than the callback of a previously
                                // bound item.
                                holder.view.setOnValuesChangeListener { }
                                it.layout.let { layout ->
                                    layout.hint = c.hint
                                    layout.prefixText = c.prefix
                                    layout.placeholderText = c.placeholder
                                    // A maxLength of 0 means no length filter is installed by this
                                    // bind.
                                    if (c.maxLength != 0) it.valueInput.filters =
                                        arrayOf(InputFilter.LengthFilter(c.maxLength))

                                    // A null minValue gives setText(null), which shows an empty
                                    // field.
                                    it.valueInput.setText(c.minValue?.toString())
                                }


                                it.secondLayout.let { layout ->
                                    layout.hint = c.secondHint
                                    // Both inputs share the same prefix; only the hint,
                                    // placeholder and length limit differ.
                                    layout.prefixText = c.prefix
                                    layout.placeholderText = c.secondPlaceholder
                                    if (c.secondMaxLength != 0) it.secondValueInput.filters =
                                        arrayOf(InputFilter.LengthFilter(c.secondMaxLength))

                                    it.secondValueInput.setText(c.maxValue?.toString())
                                }

                                holder.view.updateHighlight()
                                // The item's callback is attached last, after both values and the
                                // highlight are set, so only later edits reach it.
                                holder.view.setOnValuesChangeListener { values -> c.valueCallBack(values) }

                            }
                        }

                    }

                    is TitleViewHolder -> {
                        item.also { c ->
                            c as HeaderItem
                            // The horizontal paddings come from dimension lookups that may yield
                            // null.
                            holder.view.bind(
                                SmallHeaderItem2(
                                    title = c.title,
                                    paddingLeft = holder.getDimenOrNull(R.dimen.margin_small),
                                    paddingRight = holder.getDimenOrNull(R.dimen.margin_very_small)
                                )
                            )
                        }
                    }

                    is SpaceViewHolder4 -> {
                        // The holder keeps both layout params sets, so switching size reuses them
                        // instead of building new ones per bind.
                        val parameters = item as SpaceViewParams
                        val baseParams = holder.baseParams
                        val expandedParams = holder.expandedParams
                        val hiddenView = holder.hiddenView
                        val middleView = holder.middleView
                        val spaceView = holder.spaceView
                        // BIG and DIVIDER both use the expanded size and differ only in
                        // showing the middle and hidden views (the divider); SMALL keeps the base size.
                        when (parameters.spaceType) {
                            SpaceType.BIG -> {
                                spaceView.layoutParams = expandedParams
                                middleView.visibility = View.GONE
                                hiddenView.visibility = View.GONE
                            }

                            SpaceType.DIVIDER -> {
                                spaceView.layoutParams = expandedParams
                                middleView.visibility = View.VISIBLE
                                hiddenView.visibility = View.VISIBLE
                            }

                            SpaceType.SMALL -> {
                                spaceView.layoutParams = baseParams
                                middleView.visibility = View.GONE
                                hiddenView.visibility = View.GONE
                            }

                        }
                    }

                }

            }

            else -> {
                when (holder) {
                    is AdvertCardViewHolder -> {
                        // View type 2 was given only to ProfileGhostAdvertItem, so this cast
                        // matches getItemViewType.
                        holder.bind((getItem(position) as ProfileGhostAdvertItem).advert)
                    }

                    is InfoViewHolder -> {
                        (getItem(position) as InfoItemInfo).also { c ->
                            holder.view.bind(
                                c.info,
                                summaryOnClickListener,
                                compoundButtonClickListener
                            )
                        }
                    }

                    is SpaceViewHolder2 -> {
                        (getItem(position) as SpaceItem).also { c ->
                            holder.bind(c.height)
                        }
                    }

                }
            }
        }

    }

    /**
     * The view-type numbers match getItemViewType for the adapter's mode, so each created holder
     * gets items of the class its bind branch casts to.
     */
    public override fun onCreateViewHolder(view: ViewGroup, viewType: Int): ViewHolderBase = when (this.mode) {
        0 -> {

            // The listener is captured now, so reassigning compoundButtonClickListener later
            // affects only holders created afterwards.
            val callBack = compoundButtonClickListener

            when (viewType) {
                // The non-null assertion throws if a radio row is created while
                // compoundButtonClickListener is still null. The checkbox row accepts the nullable
                // value.
                0 -> RadioButtonViewHolder(
                    binding = RadioButtonRowBinding.inflate(layoutInflater, view),
                    onClickListener = callBack!!
                )

                1 -> CompoundButtonViewHolder(binding = CheckboxButtonItemBinding.inflate(layoutInflater, view), clickListener = callBack)

                // The summary listener is likewise captured at creation time.
                2 -> SummaryViewHolder(
                    layoutInflater.inflate(R.layout.summary_view, view, false),
                    summaryOnClickListener
                )

                3 -> MinMaxViewHolder(
                    layoutInflater.inflate(R.layout.min_max_view, view, false)
                )

                4 -> TitleViewHolder(AdvertCardSkeleton(context, 4))

                else ->
                    SpaceViewHolder4(
                        layoutInflater.inflate(R.layout.list_space_item, view, false)
                    )
            }
        }

        else -> {

            when (viewType) {

                1 -> InfoViewHolder(InfoViewItem(context))
                2 -> AdvertCardViewHolder(AdvertCardSkeleton(context, 0))
                // Text ghost rows get a vertical bias drawn from 0.36 up to, but not including,
                // 0.5. It is applied once per created holder, so rows vary in look and a recycled
                // holder keeps its own bias.
                4 -> {
                    val binding = TextGhostItemBinding.inflate(
                        layoutInflater,
                        view,
                        false
                    )
                    TextGhostViewHolder(binding.root, 0).also {
                        ConstraintSet().apply {
                            clone(binding.root)
                            setVerticalBias(binding.txtTitle.id, Random.nextDouble(0.36, 0.5).toFloat())

                            applyTo(binding.root)
                        }
                    }
                }

                else -> {
                    // Every unlisted view type, which is 5 for unknown classes, becomes a spacer
                    // that onBindViewHolder sizes from SpaceItem.height.
                    SpaceViewHolder2(
                        SpaceItemBinding.inflate(layoutInflater, view).root
                    )

                }

            }

        }
    }

    companion object {
        /**
         * Passed by the filter-mode constructor to the base adapter; the same instance serves
         * every adapter built that way.
         */
        val filterDiffCallback = ItemDiffCallback(12)

        val infoDiffCallback = ItemDiffCallback(14)
    }

}
