/*
 * Drives many different RecyclerView lists from one adapter: the integer viewType fixed at
 * construction decides which item classes, holder classes, diff callback and click listener are in
 * play. Each typed constructor gives the base list adapter its diff callback from the companion
 * object and records the listener and context; the generic constructor leaves those two to
 * setup(). For each position, getItemViewType maps the item's class to an item type,
 * onCreateViewHolder turns that item type into a holder, and onBindViewHolder casts the item and
 * holder back and copies fields into views. The three methods must agree for every viewType, so
 * adding an item class means changing all three together.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.CheckboxButtonView
import com.ralletix.ui.widget.CircularProgressBar
import com.ralletix.ui.widget.RadioButtonView
import com.ralletix.ui.widget.TextView
import com.ralletix.model.business.ColorItem
import com.ralletix.model.business.InterestNoSuggestionsItem
import com.ralletix.model.business.InterestSuggestionItem
import com.ralletix.model.business.InterestSuggestionListItem
import com.ralletix.model.business.NoSuggestionsItem
import com.ralletix.model.business.SuggestionFromNetwork

/**
 * One adapter class serving several lists; [viewType] selects which list's items,
 * view types and view holders are used.
 */
class MultiTypeAdapter3 : BaseListAdapter<Any?, ViewHolderBase> {
    /**
     * Fixed once per instance, and every override branches on it first. Values 11 and 13 are set
     * by no typed constructor, so only the generic constructor reaches them; every other value
     * comes from exactly one typed constructor, except 2, which two of them share.
     */
    val viewType: Int
    /**
     * Handed to most holders as they are created. Reading a lateinit before assignment throws, so
     * the generic constructor needs setup() first, and the viewType 14 paths never read it because
     * their constructor doesn't assign it.
     */
    lateinit var onClickListener: View.OnClickListener

    /**
     * The caller supplies both the diff callback and the viewType, which is how lists 11 and 13
     * get built. Context and listener stay unset here, so setup() must run before the list creates
     * any holder.
     */
    constructor(bitUtils: DiffUtil.ItemCallback<Any>, viewType: Int) : super(bitUtils) {
        this.viewType = viewType
    }

    /**
     * Completes an instance made by the generic constructor. Both values are read in
     * onCreateViewHolder, so this must run before the adapter is first laid out.
     */
    fun setup(context: Context, onClickListener: View.OnClickListener) {
        this.context = context
        this.onClickListener = onClickListener
    }

    /** The alert settings list: one row per channel; a click hands the row's alert and its frequency sheet to [onAlertClick]. */
    constructor(context: Context, onAlertClick: (AlertSettingItem, InternalType) -> Unit) : super(alertRowItemType) {
        // Fourteen sends every call to the alert-row branches at the top of each override. Those
        // branches return before any read of onClickListener, which this constructor leaves
        // unassigned.
        viewType = 14
        this.context = context
        this.onAlertClick = onAlertClick
    }

    /**
     * Set only by the alert-settings constructor. The null initializer runs before any secondary
     * constructor body, so that constructor's assignment is not overwritten. The other lists leave
     * it null, and the safe call in the bind skips it.
     */
    private var onAlertClick: ((AlertSettingItem, InternalType) -> Unit)? = null

    /**
     * Reorder list. No getItemViewType branch exists for 10, so the base item type is used, and
     * onCreateViewHolder builds an action button holder for every row.
     */
    constructor(context: Context, clickListener: ViewClickHandler) : super(reorderItemType) {
        viewType = 10
        this.onClickListener = clickListener
        this.context = context
    }

    /**
     * Search status list with checkbox rows and spacer rows; item type 0 is a checkbox and 1 a
     * spacer.
     */
    constructor(context: BaseActivity, onClickListener: StatusAction) : super(
        searchStatusItemType
    ) {
        viewType = 12
        this.onClickListener = onClickListener
        this.context = context
    }

    /**
     * Manage-video list: 0 is a video button row, 1 a video row, 2 a spacer.
     */
    constructor(context: Context, onClickListener: ClickHandler) : super(
        manageVideoItemType
    ) {
        viewType = 7
        this.onClickListener = onClickListener
        this.context = context
    }

    /**
     * Alert list: 0 is a checkbox row, 1 an input button row, 2 a spacer.
     */
    constructor(context: BaseToolbarActivity, onClickListener: AlertClickListener) : super(
        alertItemType
    ) {
        viewType = 0
        this.onClickListener = onClickListener
        this.context = context
    }

    constructor(
        context: BaseToolbarActivity,
        onClickListener: BiometricsClickListener
    ) : super(biometricsItemType) {
        // Biometrics list: 0 header, 1 radio button, 2 divider, 3 spacer.
        viewType = 1
        this.onClickListener = onClickListener
        this.context = context
    }

    /**
     * Internal, so only this module can build the pending-photo list. Its item types are 0 header,
     * 1 action button, 2 divider and 3 spacer.
     */
    internal constructor(context: Context, clickListener: ItemClickListener) : super(
        pendingPhotoItemType
    ) {
        viewType = 8
        this.onClickListener = clickListener
        this.context = context
    }

    constructor(
        context: BaseToolbarActivity,
        onClickListener: ClickListener3
    ) : super(pricingItemType) {
        // Pricing list, laid out like the biometrics one: 0 header, 1 radio button, 2 divider, 3
        // spacer.
        viewType = 9
        this.onClickListener = onClickListener
        this.context = context
    }

    constructor(context: Context, clickListener: PricingSpaceItemViewHolder) : super(
        actionItemType
    ) {
        // viewType 6 has no getItemViewType branch either, so every row becomes one action button
        // holder, whatever the item.
        viewType = 6
        this.onClickListener = clickListener
        this.context = context
    }

    constructor(context: BaseActivity, clickListener: SelectCountryClickListener) : super(
        countryItemType
    ) {
        // Country picker: 0 text header, 1 divider, 2 country button, 3 spacer.
        viewType = 3
        this.onClickListener = clickListener
        this.context = context
    }

    constructor(context: Context, clickListener: LabelEditClickListener) : super(
        colorItemType
    ) {
        // This constructor and the next one produce the same color list (viewType 2,
        // colorItemType). They differ only in the listener type they accept.
        viewType = 2
        this.onClickListener = clickListener
        this.context = context
    }

    constructor(context: Context, clickListener: ColorClickListener) : super(colorItemType) {
        viewType = 2
        this.onClickListener = clickListener
        this.context = context
    }

    constructor(fragment: BaseFragment2, onClickListener: InterestsClickListener) : super(
        interestItemType
    ) {
        // Interest suggestions. Item types here are layout ids, and the context is the fragment's
        // host activity rather than a parameter.
        viewType = 4
        this.onClickListener = onClickListener
        context = fragment.hostActivity
    }

    // The extra byte only tells this constructor apart from the one above; it builds the chip group list.
    constructor(
        fragment: BaseFragment2,
        onClickListener: InterestsClickListener,
        chipGroups: Byte
    ) : super(chipGroupItemType) {
        viewType = 5
        this.onClickListener = onClickListener
        context = fragment.hostActivity
    }

    /**
     * Returns an item type that onCreateViewHolder reads back under the same viewType. Lists 4, 5
     * and 13 return layout resource ids, which are later inflated directly; the others return
     * small ordinals. For example, under viewType 0 an AlertItem.InputButton gives 1, and any item
     * that is neither a CheckBox nor an InputButton gives 2, which becomes a spacer holder.
     */
    override fun getItemViewType(position: Int): Int {
        // Shared by lists 4 and 13, so both inflate the same no-results layout when there is
        // nothing to suggest.
        val noResultsLayout = R.layout.search_suggestion_no_results_item
        // Alert settings rows have a single shape, so every position is type 0, and
        // onCreateViewHolder ignores the type for this list.
        if (viewType == 14) return 0
        if (viewType == 0) {
            // The cast is nullable, so a null item matches no class test and falls through to the
            // last value.
            val item = getItem(position) as AlertItem?
            return if (item is AlertItem.CheckBox) {
                0
            } else if (item is AlertItem.InputButton) {
                1
            } else {
                2
            }
        } else if (viewType == 1) {
            val item = getItem(position) as BiometricsItem?
            return if (item is BiometricsHeaderItem) {
                0
            } else if (item is RadioButtonItem) {
                1
            } else if (item is BiometricsDividerItem) {
                2
            } else {
                3
            }
        } else if (viewType == 3) {
            val item = getItem(position) as BadgeItem2?
            return if (item is CountryTextItem) {
                0
            } else if (item is DividerItem5) {
                1
            } else if (item is CountryRadioItem) {
                2
            } else {
                3
            }
        } else if (viewType == 4) {
            // The item type is the layout id itself. onCreateViewHolder inflates that id and
            // chooses the holder by comparing against it.
            return if ((getItem(position) as InterestSuggestionListItem?) is InterestSuggestionItem) {
                R.layout.interest_suggestion_item
            } else {
                noResultsLayout
            }
        } else if (viewType == 5) {
            // Returns layout ids as well. The chip_group and small_header_item ids select their
            // branches in onCreateViewHolder; any other value reaches its spacer branch.
            val item = getItem(position) as ChipGroupItem?
            return if (item is InterestsGroupItem) {
                R.layout.chip_group
            } else if (item is SmallHeaderItem) {
                R.layout.small_header_item
            } else {
                // Any other item, including a spacer item, gets the space layout id.
                R.layout.space
            }
        } else if (viewType == 7) {
            // Button rows are 0, videos 1, and everything else, such as spacers, 2.
            val item = getItem(position) as ThreadItem?
            return if (item is VideoButtonItem) {
                0
            } else if (item is ThreadItem.Video) {
                1
            } else {
                2
            }
        } else if (viewType == 8) {
            val item = getItem(position) as FilterItem?
            return if (item is FilterItem.Header) {
                0
            } else if (item is FilterItem.ActionButton) {
                1
            } else if (item is DividerItem) {
                2
            } else {
                3
            }
        } else if (viewType == 9) {
            val item = getItem(position) as ConversationItem?
            return if (item is HeaderItem6) {
                0
            } else if (item is RadioButtonItem2) {
                1
            } else if (item is ConversationItem.Divider) {
                2
            } else {
                3
            }
        } else if (viewType == 11) {
            // The ordinals here are 1, 2 and 4, with 3 as the fallback. onCreateViewHolder sends
            // anything other than 1, 2 or 4 to the search result holder, so 3 stands for every
            // remaining item.
            val item = getItem(position) as GroupItem?
            return if (item is ReorderLocationItem) {
                1
            } else if (item is TitleItem) {
                2
            } else if (item is ReorderSearchItem) {
                4
            } else {
                3
            }
        } else if (viewType == 12) {
            // Checkbox rows are 0. Every other status item is 1 and becomes a spacer.
            return if ((getItem(position) as SearchStatusBase?) is SearchStatusCheckBoxItem) {
                0
            } else {
                1
            }
        } else if (viewType == 13) {
            // The test is negated: every suggestion except a NoSuggestionsItem gets the suggestion
            // layout.
            return if ((getItem(position) as SuggestionItem?) !is NoSuggestionsItem) {
                R.layout.search_suggestion_item
            } else {
                noResultsLayout
            }
        } else {
            // Lists 2, 6 and 10 have one holder shape each, so they take the base class's item
            // type.
            return super.getItemViewType(position)
        }
    }

    /**
     * Pairs each holder with its item by testing the holder's class (or the item's class, for
     * viewType 5) and hard-casting the other side. The casts hold only while getItemViewType and
     * onCreateViewHolder keep the same pairing; if they drift apart, a ClassCastException surfaces
     * here.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        if (viewType == 14) {
            val row = getItem(position) as AlertRow
            val binding = (holder as AlertOptionsAdapter.ViewHolder).binding
            binding.title.text = row.title
            binding.subtitle.text = row.summary
            // Set on every bind, so a recycled holder reports its current row's alert and
            // category, not those of the row it showed before.
            binding.root.setOnClickListener { onAlertClick?.invoke(row.alert, row.category) }
            return
        }
        if (viewType == 0) {
            val item = getItem(position) as AlertItem?
            if (holder is CheckboxButtonViewHolder) {
                // The cast relies on getItemViewType giving CheckBox items type 0, the only type
                // that builds this holder.
                val checkBox = (item as AlertItem.CheckBox).checkBox
                (holder.getBinding().checkboxView as CheckboxButtonView).bindCheckBoxItem(checkBox)
            } else if (holder is AlertInputViewHolder) {
                // Only InputButton items get type 1, the type that creates this holder, so both
                // casts line up.
                AlertInputViewHolder.bindInput(holder, (item as AlertItem.InputButton).inputButton as InputButtonItem)
            } else if (holder is SpaceViewHolder2) {
                holder.bind((item as AlertItem.Space).height)
            }
        } else if (viewType == 1) {
            val item = getItem(position) as BiometricsItem?
            if (holder is HeaderViewHolder) {
                holder.bind((item as BiometricsHeaderItem).title)
            } else if (holder is RadioButtonViewHolder2) {
                val radioButton = (item as RadioButtonItem).radioButton
                (holder.binding.radioButtonView as RadioButtonView).bind(radioButton)
                // The row's click listener reads its item back from the tag.
                holder.itemView.setTag(R.id.item_tag, item)
            } else if (holder is SpaceViewHolder2) {
                holder.bind((item as BiometricsSpaceItem).height)
            }
        } else if (viewType == 2) {
            val item = getItem(position) as ColorItem?
            if (holder is ColorViewHolder) {
                // Only Color items reach this holder, since the color list builds one holder
                // shape.
                val color = item as ColorItem.Color
                val binding = holder.binding
                (binding.colorView as View).background = color.background
                val imgChecked = binding.imgChecked as ImageView
                // Written both ways on every bind, because a recycled holder may still show the
                // check mark from an earlier color.
                imgChecked.visibility = if (color.selected) View.VISIBLE else View.GONE
            }
        } else if (viewType == 3) {
            val item = getItem(position) as BadgeItem2?
            if (holder is HeaderViewHolder) {
                holder.bind((item as CountryTextItem).text)
            } else if (holder is CountryButtonViewHolder) {
                val button = (item as CountryRadioItem).button
                val binding = holder.binding
                (binding.imgFlag as ImageView).setImageResource(button.flag)
                (binding.txtCountry as TextView).text = button.country
                val selected = button.selected
                val imgSelected = binding.imgSelected as ImageView
                // Both states are set explicitly, because a recycled row may have been the
                // selected country before.
                if (selected) {
                    ViewUtils2.show(imgSelected)
                } else {
                    ViewUtils2.invisible(imgSelected)
                }
            } else if (holder is SpaceViewHolder3) {
                // The last item type under this list builds this holder, so its item must be an
                // ItemSpace.
                holder.applySpace((item as ItemSpace).space)
            }
        } else if (viewType == 4) {
            val item = getItem(position) as InterestSuggestionListItem?
            if (holder is InterestViewHolder) {
                val suggestion = item as InterestSuggestionItem
                holder.suggestionView.text = suggestion.suggestion
            } else if (holder is NoSuggestionsViewHolder) {
                val noSuggestions = item as InterestNoSuggestionsItem
                holder.titleView.text = noSuggestions.textToDisplay
            }
        } else if (viewType == 5) {
            // This branch dispatches on the item's class instead of the holder's, then casts the
            // holder. An item of any other class throws below.
            val item = getItem(position) as ChipGroupItem?
            if (item is SmallHeaderItem) {
                (holder as HeaderViewHolder3).bind(item.title)
            } else if (item is ChipGroupSpaceItem) {
                (holder as SpaceViewHolder2).bind(item.height)
            } else if (item is InterestsGroupItem) {
                val chipGroupHolder = holder as ChipGroupViewHolder
                val interests = item.items
                val root = chipGroupHolder.binding.root
                // Only Chip children are counted, so the filtered index lines up with the position
                // in interests. With five chips and three interests, chips 0 to 2 are filled and
                // chips 3 and 4 are hidden; interests beyond the chip count are not shown.
                root.children.filter { it is Chip }.forEachIndexed { index, view ->
                    val chip = view as Chip
                    // getOrNull returns null for an index past the end of the list instead of
                    // throwing, which is what hides the surplus chips.
                    val interest = interests.getOrNull(index) as InterestChip?
                    if (interest == null) {
                        ViewUtils2.gone(chip)
                    } else {
                        // Stores the interest under item_tag, the key the other rows use so their
                        // click listener can read the item back.
                        chip.setTag(R.id.item_tag, interest)
                        chip.text = interest.label
                        chip.elevation = 0f
                        // Background, text and ripple colors are all rewritten on every bind,
                        // because chips are reused and would keep the other state's colors.
                        if (interest.selected) {
                            chip.setChipBackgroundColorResource(R.color.pizzaz_to_carrot_orange)
                            chip.setTextColor(ViewUtils2.color(chipGroupHolder.itemView, R.color.white_to_swamp))
                            chip.setRippleColorResource(R.color.gallery_to_mirage)
                        } else {
                            chip.setChipBackgroundColorResource(R.color.gallery_to_outer_space)
                            chip.setTextColor(ViewUtils2.color(chipGroupHolder.itemView, R.color.dust_grey_to_tower_grey))
                            chip.setRippleColorResource(R.color.alto_to_mirage)
                        }
                        // A chip hidden on an earlier bind, when there were fewer interests, must
                        // be shown again here.
                        ViewUtils2.show(chip)
                    }
                }
            } else {
                // Raised for any item class that the chip group list doesn't handle.
                throw NoWhenBranchMatchedException()
            }
        } else if (viewType == 6) {
            val item = getItem(position) as ActionItem?
            if (holder is ActionButtonViewHolder && item is ActionItemA) {
                holder.bind(item.button)
            } else if (holder is ActionButtonViewHolder && item is UserLabel) {
                holder.bind(item.actionButton)
            }
        } else if (viewType == 7) {
            val item = getItem(position) as ThreadItem?
            if (holder is ActionButtonViewHolder) {
                holder.bind((item as VideoButtonItem).button)
            } else if (holder is VideoViewHolder) {
                val video = item as ThreadItem.Video
                val binding = holder.binding
                (binding.txtStatus as TextView).text = video.text
                val btnCancel = binding.btnCancel as TextView
                // Cancel and retry buttons follow their own flags independently, so both, one or
                // neither may be visible.
                btnCancel.visibility = if (video.showCancel) View.VISIBLE else View.GONE
                val btnRetry = binding.btnRetry as TextView
                btnRetry.visibility = if (video.showRetry) View.VISIBLE else View.GONE
                val imgVideo = binding.imgVideo as ImageView
                val loading = video.loading
                // The thumbnail and the progress bar swap places: loading true shows only the bar,
                // and false shows only the thumbnail.
                imgVideo.visibility = if (!loading) View.VISIBLE else View.GONE
                val progressBar = binding.progressBar as CircularProgressBar
                progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            } else if (holder is SpaceViewHolder2) {
                holder.bind((item as ThreadItem.Space).height)
            }
        } else if (viewType == 8) {
            val item = getItem(position) as FilterItem?
            if (holder is HeaderViewHolder) {
                // Header items get type 0 under this list, the only type that builds this holder.
                holder.bind((item as FilterItem.Header).title)
            } else if (holder is ActionButtonViewHolder) {
                holder.bind((item as FilterItem.ActionButton).button)
            } else if (holder is SpaceViewHolder2) {
                holder.bind((item as SpaceItem2).height)
            }
        } else if (viewType == 9) {
            val item = getItem(position) as ConversationItem?
            if (holder is HeaderViewHolder) {
                holder.bind((item as HeaderItem6).header)
            } else if (holder is RadioButtonViewHolder2) {
                val radioButton = (item as RadioButtonItem2).radioButton
                (holder.binding.radioButtonView as RadioButtonView).bind(radioButton)
                // The row's click listener reads its item back from the tag.
                holder.itemView.setTag(R.id.item_tag, item)
            } else if (holder is SpaceViewHolder2) {
                holder.bind((item as PricingSpaceItem).height)
            }
        } else if (viewType == 10) {
            val item = getItem(position) as ReorderListItem?
            if (holder is ActionButtonViewHolder) {
                // Every row in this list is an action button holder, so each item must be a
                // ReorderListItem.ActionButton.
                holder.bind((item as ReorderListItem.ActionButton).button)
            }
        } else if (viewType == 11) {
            val item = getItem(position) as GroupItem?
            if (holder is SearchLocationClickViewHolder && item is ReorderLocationItem) {
                val listener = holder.onClickListener
                val rootView = holder.view
                // The listener comes from the holder and is set on each bind together with the
                // tag, so a click delivers this row's item.
                rootView.setOnClickListener(listener)
                rootView.setTag(R.id.item_tag, item)
                // A location that is still loading can't be clicked again.
                rootView.isEnabled = !item.loading
                // selected only mirrors loading. A loading row shows its title in the subtitle
                // color and shows the progress bar; an idle row uses the title color and hides the
                // bar.
                val selected = item.loading
                val textColor = if (selected) holder.subtitleColor else holder.titleColor
                holder.titleView.setTextColor(textColor)
                val indicator = holder.progressBar
                if (selected) {
                    ViewUtils2.show(indicator)
                } else {
                    ViewUtils2.gone(indicator)
                }
            } else if (holder is HeaderViewHolder3 && item is TitleItem) {
                holder.bind(item.smallHeaderItem)
            } else if (holder is SearchLocationViewHolder && item is ReorderSearchItem) {
                val iconRes = item.iconRes
                holder.iconView.setImageResource(iconRes)
                val titleView: android.widget.TextView = holder.titleView
                titleView.text = item.title
                // The title is always the fixed grey, and the indicator and options button are
                // always hidden for these rows.
                titleView.setTextColor(ViewUtils2.color(holder.itemView, R.color.dust_grey_to_tower_grey))
                holder.subtitleView.text = item.subtitle
                ViewUtils2.gone(holder.indicator)
                ViewUtils2.gone(holder.optionsButton)
            } else if (holder is SearchResultViewHolder && item is SearchItem2) {
                // The root view and the options button share one listener and carry the same item
                // tag, so a click on either one can reach this search.
                val rootView = holder.rootView
                val listener = holder.onClickListener
                rootView.setOnClickListener(listener)
                rootView.setTag(R.id.item_tag, item)
                val optionsButton = holder.optionsButton
                optionsButton.setOnClickListener(listener)
                optionsButton.setTag(R.id.item_tag, item)
                val search = item.search
                holder.titleView.text = item.title
                holder.subtitleView.text = item.subtitle
                val isMarked = search.isMarked
                val indicator = holder.indicator
                // The indicator shows when the search is marked or flagged. For example, marked
                // false and flagged true still shows it; only both false hides it.
                if (!isMarked && !search.isFlagged) {
                    ViewUtils2.gone(indicator)
                } else {
                    ViewUtils2.show(indicator)
                }
                holder.iconView.setImageResource(item.icon)
            }
        } else if (viewType == 12) {
            val item = getItem(position) as SearchStatusBase?
            if (holder is CheckboxButtonViewHolder) {
                val checkBox = (item as SearchStatusCheckBoxItem).checkBox
                (holder.getBinding().checkboxView as CheckboxButtonView).bindCheckBoxItem(checkBox)
            } else if (holder is SpaceViewHolder2) {
                holder.bind((item as SpaceItem4).height)
            }
        } else {
            // Reached for viewType 13 and for any value that no branch above handles.
            val item = getItem(position) as SuggestionItem?
            if (holder is SearchSuggestionViewHolder) {
                val suggestion = item!!
                val listener = holder.onClickListener
                val rootView = holder.view
                rootView.setOnClickListener(listener)
                rootView.setTag(R.id.item_tag, suggestion)
                val subtitleView: android.widget.TextView = holder.subtitleView
                val titleView: android.widget.TextView = holder.titleView
                val iconView: ImageView = holder.iconView
                // Network suggestions get a fixed location icon, while multi-suggestions supply
                // their own icon and an optional subtitle.
                if (suggestion is SuggestionFromNetwork) {
                    iconView.setImageResource(R.drawable.ic_location)
                    titleView.text = suggestion.suggestion
                    if (!StringUtils3.isNullOrEmpty("")) {
                        subtitleView.text = ""
                        ViewUtils2.show(subtitleView)
                    } else {
                        ViewUtils2.gone(subtitleView)
                    }
                } else if (suggestion is MultiSuggestionItem) {
                    iconView.setImageResource(suggestion.iconRes)
                    titleView.text = suggestion.suggestion
                    val subtitle = suggestion.subtitle
                    // A null or empty subtitle hides the subtitle view instead of showing blank
                    // text.
                    if (!StringUtils3.isNullOrEmpty(subtitle)) {
                        subtitleView.text = subtitle
                        ViewUtils2.show(subtitleView)
                    } else {
                        ViewUtils2.gone(subtitleView)
                    }
                }
            } else if (holder is NoResultsViewHolder && item is NoSuggestionsItem) {
                // The no-results row is a single TextView, made clickable and tagged with its item
                // like the other rows.
                val listener = holder.onClickListener
                val textView: android.widget.TextView = holder.textView
                textView.setOnClickListener(listener)
                textView.setTag(R.id.item_tag, item)
                textView.text = item.textToDisplay
            }
        }
    }

    /**
     * Builds the holder for an item type. For each viewType, its branches must mirror the values
     * that getItemViewType returns, and the holder class chosen decides which branch
     * onBindViewHolder takes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ViewHolderBase {
        if (viewType == 14) {
            // Checked first. The alert-settings constructor never assigns onClickListener, and
            // this return comes before any read of it.
            return AlertOptionsAdapter.ViewHolder(IconDoubleTextItemBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false))
        }
        if (viewType == 0) {
            val listener = onClickListener
            return if (itemType == 0) {
                CheckboxButtonViewHolder(CheckboxButtonItemBinding.inflate(layoutInflater, parent), listener)
            } else if (itemType == 1) {
                AlertInputViewHolder(InputButtonBinding.inflate(layoutInflater, parent), listener)
            } else {
                SpaceViewHolder2(layoutInflater.inflate(R.layout.space, parent, false))
            }
        } else if (viewType == 1) {
            return if (itemType == 0) {
                val context = this.context
                HeaderViewHolder(AdvertCardSkeleton(context, 2))
            } else if (itemType == 1) {
                RadioButtonViewHolder2(RadioButtonRowBinding.inflate(layoutInflater, parent), onClickListener)
            } else if (itemType == 2) {
                DraftPhotoViewHolder(layoutInflater.inflate(R.layout.divider_item, parent, false))
            } else {
                SpaceViewHolder2(layoutInflater.inflate(R.layout.space, parent, false))
            }
        } else if (viewType == 2) {
            val view = layoutInflater.inflate(R.layout.color_item, parent, false)
            // missingId follows the id being looked up, so the exception names the first missing
            // view. For example, if colorView is found but imgChecked is absent, the message names
            // imgChecked.
            var missingId = R.id.colorView
            val colorView = ViewFinder.findView(view, R.id.colorView)
            if (colorView != null) {
                missingId = R.id.imgChecked
                val imgChecked = ViewFinder.findView(view, R.id.imgChecked) as ImageView?
                if (imgChecked != null) {
                    // Binds only after both ids are confirmed present.
                    val binding = ColorItemBinding.bind(view)
                    return ColorViewHolder(binding, onClickListener)
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        } else if (viewType == 3) {
            return if (itemType == 0) {
                val context = this.context
                HeaderViewHolder(AdvertCardSkeleton(context, 2))
            } else if (itemType == 1) {
                DraftPhotoViewHolder(layoutInflater.inflate(R.layout.divider_item, parent, false))
            } else if (itemType == 2) {
                val view = layoutInflater.inflate(R.layout.country_action_button, parent, false)
                // Same check as for the color row, over three ids in order: imgFlag, imgSelected,
                // then txtCountry.
                var missingId = R.id.imgFlag
                val imgFlag = ViewFinder.findView(view, R.id.imgFlag) as ImageView?
                if (imgFlag != null) {
                    missingId = R.id.imgSelected
                    val imgSelected = ViewFinder.findView(view, R.id.imgSelected) as ImageView?
                    if (imgSelected != null) {
                        missingId = R.id.txtCountry
                        val txtCountry = ViewFinder.findView(view, R.id.txtCountry) as TextView?
                        if (txtCountry != null) {
                            val binding = CountryActionButtonBinding.bind(view)
                            return CountryButtonViewHolder(binding, onClickListener)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            } else {
                // Item type 3 and any other unexpected value get the spacer holder.
                SpaceViewHolder3(CountryItemInflater.inflate(layoutInflater, parent))
            }
        } else if (viewType == 4) {
            // itemType is a layout id here, as returned by getItemViewType, so it is inflated as
            // it is.
            val view = layoutInflater.inflate(itemType, parent, false)
            val listener = onClickListener
            return if (itemType == R.layout.interest_suggestion_item) {
                InterestViewHolder(view, listener)
            } else {
                NoSuggestionsViewHolder(view, listener)
            }
        } else if (viewType == 5) {
            return if (itemType == R.layout.chip_group) {
                val view = layoutInflater.inflate(R.layout.chip_group, parent, false)
                    ?: throw NullPointerException("rootView")
                // Built directly from the inflated view, whose root must be a ConstraintLayout or
                // the cast throws.
                val binding = ChipGroupBinding2(19, view as ConstraintLayout)
                ChipGroupViewHolder(binding, onClickListener)
            } else if (itemType == R.layout.small_header_item) {
                val context = this.context
                HeaderViewHolder3(AdvertCardSkeleton(context, 4))
            } else {
                // The cast requires parent to be a RecyclerView.
                val root = ChipGroupBinding.inflate(layoutInflater, parent as RecyclerView).root as ConstraintLayout
                SpaceViewHolder2(root)
            }
        } else if (viewType == 6) {
            return ActionButtonViewHolder(ActionButtonBinding.inflateActionButton(layoutInflater, parent as RecyclerView), onClickListener)
        } else if (viewType == 7) {
            val listener = onClickListener
            if (itemType == 0) {
                return ActionButtonViewHolder(ActionButtonBinding.inflateActionButton(layoutInflater, parent as RecyclerView), listener)
            } else if (itemType == 1) {
                val view = layoutInflater.inflate(R.layout.manage_video_item, parent, false)
                val layout = view as ConstraintLayout
                // Seven ids are checked in order (btnCancel, btnDelete, btnRetry, imgPlaceholder,
                // imgVideo, progressBar, txtStatus), and the first absent one is named in the
                // exception.
                var missingId = R.id.btnCancel
                val btnCancel = ViewFinder.findView(view, R.id.btnCancel) as TextView?
                if (btnCancel != null) {
                    missingId = R.id.btnDelete
                    val btnDelete = ViewFinder.findView(view, R.id.btnDelete) as TextView?
                    if (btnDelete != null) {
                        missingId = R.id.btnRetry
                        val btnRetry = ViewFinder.findView(view, R.id.btnRetry) as TextView?
                        if (btnRetry != null) {
                            missingId = R.id.imgPlaceholder
                            // Only the placeholder's presence is checked; the view itself isn't
                            // kept.
                            if ((ViewFinder.findView(view, R.id.imgPlaceholder) as FrameLayout?) != null) {
                                missingId = R.id.imgVideo
                                val imgVideo = ViewFinder.findView(view, R.id.imgVideo) as ImageView?
                                if (imgVideo != null) {
                                    missingId = R.id.progressBar
                                    val progressBar =
                                        ViewFinder.findView(view, R.id.progressBar) as CircularProgressBar?
                                    if (progressBar != null) {
                                        missingId = R.id.txtStatus
                                        val txtStatus = ViewFinder.findView(view, R.id.txtStatus) as TextView?
                                        if (txtStatus != null) {
                                            val binding = ManageVideoItemBinding.bind(
                                                layout
                                            )
                                            return VideoViewHolder(binding, listener)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            } else {
                // Item type 2, and any value other than 0 or 1, becomes a spacer.
                return SpaceViewHolder2(layoutInflater.inflate(R.layout.space, parent, false))
            }
        } else if (viewType == 8) {
            return if (itemType == 0) {
                val context = this.context
                HeaderViewHolder(AdvertCardSkeleton(context, 2))
            } else if (itemType == 1) {
                ActionButtonViewHolder(ActionButtonBinding.inflateActionButton(layoutInflater, parent as RecyclerView), onClickListener)
            } else if (itemType == 2) {
                DraftPhotoViewHolder(layoutInflater.inflate(R.layout.divider_item, parent, false))
            } else {
                SpaceViewHolder2(layoutInflater.inflate(R.layout.space, parent, false))
            }
        } else if (viewType == 9) {
            return if (itemType == 0) {
                val context = this.context
                HeaderViewHolder(AdvertCardSkeleton(context, 2))
            } else if (itemType == 1) {
                RadioButtonViewHolder2(RadioButtonRowBinding.inflate(layoutInflater, parent), onClickListener)
            } else if (itemType == 2) {
                DraftPhotoViewHolder(layoutInflater.inflate(R.layout.divider_item, parent, false))
            } else {
                SpaceViewHolder2(layoutInflater.inflate(R.layout.space, parent, false))
            }
        } else if (viewType == 10) {
            return ActionButtonViewHolder(ActionButtonBinding.inflateActionButton(layoutInflater, parent as RecyclerView), onClickListener)
        } else if (viewType == 11) {
            // 1, 2 and 4 match getItemViewType's values. Type 3, or any other value, gets a search
            // result holder.
            return if (itemType == 1) {
                val view = inflateView(parent, R.layout.search_item_location)
                SearchLocationClickViewHolder(view, onClickListener)
            } else if (itemType == 2) {
                val context = this.context
                HeaderViewHolder3(AdvertCardSkeleton(context, 4))
            } else if (itemType == 4) {
                val view = inflateView(parent, R.layout.search_item)
                // Uses the same search_item layout as the fallback, but this holder gets no click
                // listener.
                SearchLocationViewHolder(view)
            } else {
                val view = inflateView(parent, R.layout.search_item)
                SearchResultViewHolder(view, onClickListener)
            }
        } else if (viewType == 12) {
            return if (itemType == 0) {
                CheckboxButtonViewHolder(CheckboxButtonItemBinding.inflate(layoutInflater, parent), onClickListener)
            } else {
                SpaceViewHolder2(layoutInflater.inflate(R.layout.space, parent, false))
            }
        } else {
            // itemType is the layout id from getItemViewType. The no-results layout's root must be
            // a TextView for the cast below to hold.
            val view = layoutInflater.inflate(itemType, parent, false)
            return if (itemType == R.layout.search_suggestion_no_results_item) {
                val textView = view as android.widget.TextView
                NoResultsViewHolder(textView, onClickListener)
            } else {
                SearchSuggestionViewHolder(view, onClickListener)
            }
        }
    }

    /**
     * One diff callback per list. The typed constructors pass theirs to the base adapter; each
     * ItemDiffCallback or SearchDiffCallback instance is built with its own integer argument.
     */
    companion object {
        @JvmField
        val alertItemType = ItemDiffCallback(3)

        @JvmField
        val alertRowItemType: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
            // Rows count as the same item when their categories match, so a row whose summary
            // changes keeps its place and is rebound rather than removed and reinserted. Both
            // items must be AlertRow, or the cast throws.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as AlertRow).category == (newItem as AlertRow).category
            // Relies on equals, so AlertRow's equality decides whether a row is rebound.
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }

        @JvmField
        val biometricsItemType = ItemDiffCallback(4)

        @JvmField
        val colorItemType = ItemDiffCallback(6)

        @JvmField
        val countryItemType = ItemDiffCallback(8)

        @JvmField
        val interestItemType = ItemDiffCallback(15)

        @JvmField
        val chipGroupItemType = ItemDiffCallback(16)

        @JvmField
        val actionItemType = ItemDiffCallback(17)

        @JvmField
        val manageVideoItemType = ItemDiffCallback(18)

        @JvmField
        val pendingPhotoItemType = ItemDiffCallback(21)

        @JvmField
        val pricingItemType = ItemDiffCallback(24)

        @JvmField
        val reorderItemType = ItemDiffCallback(27)

        @JvmField
        val searchItemType = ItemDiffCallback(28)

        @JvmField
        val searchStatusItemType = SearchDiffCallback(0)

        @JvmField
        val suggestionItemType = SearchDiffCallback(1)
    }
}
