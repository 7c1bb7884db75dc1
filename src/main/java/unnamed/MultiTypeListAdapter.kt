/*
 * Runs one RecyclerView adapter for three different lists: account, settings and about-seekers.
 * The viewType fixed at construction picks which list it serves. getItemViewType maps each item's
 * class to a small integer code, onCreateViewHolder turns that code into a holder, and
 * onBindViewHolder dispatches on the holder's class and casts the item back to the type that
 * produced the code. The three methods must agree on the codes for each list: a mismatch shows up
 * as a ClassCastException or an unbound row. The callback field holds either an image loader or a
 * text-change handler, depending on which constructor ran, and each branch casts it back to the
 * kind it needs.
 */
package unnamed

import com.ralletix.ui.widget.CircularAvatar

import androidx.viewbinding.ViewBindings as ViewBindingUtils
import android.content.Context
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.CircularProgressBar
import com.ralletix.ui.widget.InfoViewItem
import com.ralletix.ui.widget.TextView
import com.ralletix.model.business.User

/**
 * Items are typed Any so one adapter can hold any of the three item families, and correctness
 * depends on every item belonging to the family selected by viewType. For example, a
 * SettingsListItem placed in an account adapter fails the AccountItem cast in getItemViewType.
 */
class MultiTypeListAdapter : BaseListAdapter<Any, ViewHolderBase> {

    companion object {
        @JvmField
        val aboutSeekersDiffCallback = ItemDiffCallback(0)

        @JvmField
        val settingsDiffCallback = DefaultKind(2)

        @JvmField
        val accountDiffCallback = ItemDiffCallback(1)
    }

    // Which list is shown: 0 = account, 1 = settings, anything else = about seekers
    val viewType: Int
    /**
     * Holds the third constructor argument untyped: the text-change handler from the first
     * constructor or the DrawableImageLoader from the second. Holder creation casts it back, so
     * the about-seekers branch needs an adapter built by the first constructor, and the user
     * header and profile photo rows need one built by the second.
     */
    val callback: Any
    /**
     * Only the first constructor assigns this. With the second constructor it must be set before
     * any holder that takes clickListener is created, otherwise reading the lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var clickListener: View.OnClickListener

    constructor(
        context: Context,
        onClickListener: ClickHandler,
        onTextChanged: ViewTextChangeHandler
    ) : super(aboutSeekersDiffCallback) {
        // Any value other than 0 or 1 selects the about-seekers branch, and 2 is simply the value
        // this constructor stores.
        viewType = 2
        clickListener = onClickListener
        callback = onTextChanged
        this.context = context
    }

    constructor(
        imageLoader: DrawableImageLoader,
        viewType: Int
    ) : super(if (viewType == 1) settingsDiffCallback else accountDiffCallback) {
        this.viewType = viewType
        callback = imageLoader
    }

    /**
     * Returns a code that onCreateViewHolder turns back into a holder. Codes are unique only
     * within one list, so code 1 means an info row in the account list but a subtitled button in
     * settings.
     */
    override fun getItemViewType(position: Int): Int {
        when (viewType) {
            0 -> {
                // Any AccountItem not matched here gets 6, which onCreateViewHolder answers with a
                // divider holder that onBindViewHolder never binds. Code 4 is never produced for
                // this list.
                return when (getItem(position) as AccountItem) {
                    is ItemInfo -> 1
                    is AccountUserItem -> 2
                    is AccountItem.Button -> 3
                    is AccountItem.UpgradeStatus -> 5
                    is SpaceItem5 -> 8
                    is InlineInfoCardItem -> 7
                    else -> 6
                }
            }

            1 -> {
                // Unmatched SettingsListItem subtypes fall to 5, the space row. onBindViewHolder
                // casts those to SettingsListItem.Space, so only Space items should reach the else
                // case.
                return when (getItem(position) as SettingsListItem) {
                    is PhotoItem -> 0
                    is SubtitledButton -> 1
                    is UrgentInfoButtonItem -> 2
                    is DividerItem -> 3
                    is SettingsListItem.Header -> 4
                    else -> 5
                }
            }

            else -> {
                // Code 5 becomes a SpaceViewHolder that binds AboutSeekersListItem.Space, so items
                // reaching the else case are expected to be that Space type.
                return when (getItem(position) as AboutSeekersListItem) {
                    is AboutInputButtonItem -> 0
                    is AboutSeekersListItem.InputLayout -> 2
                    is AboutTwoInputLayoutsItem -> 1
                    is CheckBoxItem -> 4
                    is TwoInputButtonsItem2 -> 3
                    else -> 5
                }
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than the item's, and each branch casts the item to
     * the type that getItemViewType mapped to that holder. These casts hold only while both
     * methods agree. Holders with no branch here, such as the divider holder, get nothing bound.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        when (viewType) {
            0 -> {
                val item = getItem(position) as AccountItem

                when (holder) {
                    is InfoViewHolder -> holder.view.bind(
                        (item as ItemInfo).info,
                        clickListener,
                        clickListener
                    )

                    is UserViewHolder -> {
                        val user = (item as AccountUserItem).header

                        holder.bind(user)
                    }

                    is ActionButtonViewHolder -> holder.bind((item as AccountItem.Button).button)

                    is BindingViewHolder -> holder.binding.apply {
                        (item as AccountItem.UpgradeStatus).upgradeStatusItem.run {
                            this@apply.txtStatus.text = this.status
                            // Exactly one of the progress bar and the retry button is visible.
                            // Setting both on every bind also resets a recycled row that last
                            // showed the other state.
                            if (loading) {
                                ViewUtils2.show(progressBar)
                                ViewUtils2.hide(btnRetry)
                            } else {
                                ViewUtils2.hide(progressBar)
                                ViewUtils2.show(btnRetry)
                            }
                        }
                    }

                    is ComposeViewHolder2 -> holder.bind((item as InlineInfoCardItem).item)

                    is SpaceViewHolder -> holder.bind((item as SpaceItem5).item)
                }
            }

            1 -> {
                val item = getItem(position) as SettingsListItem

                when (holder) {
                    is ImageCardViewHolder -> holder.bind((item as PhotoItem).profilePhoto)

                    is AdvertViewHolder -> holder.binding.apply {
                        val button = (item as SubtitledButton).button

                        txtTitle.text = button.title

                        // Bind subTitle
                        txtSubTitle.let {
                            val text = button.subtitle

                            // Null, empty or whitespace-only subtitles hide the line. Both
                            // branches set visibility, so a recycled row never keeps the previous
                            // item's subtitle shown or hidden.
                            if (text.isNullOrBlank()) {
                                ViewUtils2.hide(it)
                            } else {
                                text.let { title -> it.text = title }
                                it.maxLines = button.maxLines ?: Int.MAX_VALUE // Expand completely to display all of the text

                                ViewUtils2.show(it)
                            }
                        }

                        // Bind state
                        state.let {
                            (button.state as SubtitledButtonState?)?.let { state ->
                                state.icon.let { data ->
                                    imgState.setImageResource(data.icon)
                                    // A null tint sets imageTintList to null, which also clears
                                    // any tint left on a recycled row.
                                    imgState.imageTintList =
                                        data.tint?.let { tint -> ViewUtils2.tintList(imgState, tint) }
                                }

                                // The frame's background is rebuilt from the state on each bind,
                                // so it follows the current item rather than the row's previous
                                // one.
                                it.background = ViewUtils2.backgroundDrawable(it, state.background)

                                // When button.state is null the whole block is skipped and the
                                // elvis branch hides the frame instead.
                                ViewUtils2.show(it)
                            } ?: ViewUtils2.hide(it)
                        }
                    }

                    is UrgentInfoViewHolder -> holder.binding.txtInfo.text =
                        (item as UrgentInfoButtonItem).text

                    is HeaderViewHolder -> holder.bind((item as SettingsListItem.Header).header)

                    is SpaceViewHolder -> holder.bind((item as SettingsListItem.Space).item)
                }
            }

            else -> {
                val item = getItem(position) as AboutSeekersListItem

                when (holder) {
                    is AlertInputViewHolder -> AlertInputViewHolder.bind(
                        holder,
                        (item as AboutInputButtonItem).button
                    )

                    is InputLayoutViewHolder -> holder.bind((item as AboutSeekersListItem.InputLayout).layout)
                    is TwoFieldViewHolder -> holder.bind((item as AboutTwoInputLayoutsItem).inputLayouts)

                    is SpaceViewHolder -> holder.bind((item as AboutSeekersListItem.Space).item)

                    is CheckBoxViewHolder -> holder.binding.root.bindCheckBoxItem(
                        (item as CheckBoxItem).checkBox
                    )

                    is TwoInputButtonsViewHolder -> holder.binding.apply {
                        val twoInputButtons = (item as TwoInputButtonsItem2).buttons

                        // Each half gets its own input layout and its own button tag, so the two
                        // halves of one row bind independently from first and second.
                        InputLayoutBinder.bind(inputButtonOne.inputLayout, twoInputButtons.first)
                        inputButtonOne.button.setTag(
                            R.id.item_tag,
                            twoInputButtons.first.action
                        ) // Tag the button with the item's key

                        InputLayoutBinder.bind(inputButtonTwo.inputLayout, twoInputButtons.second)
                        inputButtonTwo.button.setTag(
                            R.id.item_tag,
                            twoInputButtons.second.action
                        ) // Tag the button with the item's key
                    }
                }
            }
        }
    }

    /**
     * Suppresses the warning for casting callback to a function type, whose parameter types cannot
     * be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // this.viewType picks the list. The viewType parameter is the per-item code from
        // getItemViewType and shadows the field, hence the explicit this.
        when (this.viewType) {
            0 -> {
                return when (viewType) {
                    1 -> InfoViewHolder(InfoViewItem(context))

                    2 -> {
                        // Passing false inflates without attaching, leaving the RecyclerView to
                        // add the view itself.
                        val view = layoutInflater.inflate(R.layout.user_header, parent, false)
                        // missingId is moved forward before each lookup, so a failed lookup leaves
                        // it naming the first absent view. Example: with the avatar and txtCountry
                        // present but txtDescription absent, it stays txtDescription. If only
                        // txtTitle is absent, control falls out of the innermost if and it becomes
                        // txtTitle.
                        var missingId = R.id.circularAvatar
                        val avatar = ViewBindingUtils.findChildViewById<View>(view, R.id.circularAvatar)
                        if (avatar != null) {
                            val avatarBinding = avatar as CircularAvatar
                            missingId = R.id.txtCountry
                            val txtCountry = ViewBindingUtils.findChildViewById(view, R.id.txtCountry) as TextView?
                            if (txtCountry != null) {
                                missingId = R.id.txtDescription
                                val txtDescription =
                                    ViewBindingUtils.findChildViewById(view, R.id.txtDescription) as TextView?
                                if (txtDescription != null) {
                                    val txtTitle = ViewBindingUtils.findChildViewById(view, R.id.txtTitle) as TextView?
                                    if (txtTitle != null) {
                                        // Reached only after all four children were found.
                                        val binding = UserHeaderBinding.bind(view)
                                        // The loader comes from callback, so this row needs the
                                        // second constructor, and clickListener must already be
                                        // set.
                                        return UserViewHolder(
                                            binding,
                                            callback as DrawableImageLoader,
                                            clickListener
                                        )
                                    }
                                    missingId = R.id.txtTitle
                                }
                            }
                        }
                        // Names the absent child in the package:type/entry form that
                        // getResourceName returns, so a layout without txtCountry reports that
                        // id's full resource name.
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }

                    // parent is cast to RecyclerView here and in the spacer row below, so this
                    // adapter must be attached to one, or the cast throws.
                    3 -> ActionButtonViewHolder(
                        ActionButtonBinding.inflateActionButton(
                            layoutInflater,
                            parent as RecyclerView
                        ), clickListener
                    )

                    5 -> {
                        val view = layoutInflater.inflate(R.layout.upgrade_status, parent, false)
                        // Same missing-view pattern: btnRetry, then progressBar, then txtStatus
                        // are checked in that order, and the first one absent is named in the
                        // exception.
                        var missingId = R.id.btnRetry
                        val btnRetry = ViewBindingUtils.findChildViewById(view, R.id.btnRetry) as TextView?
                        if (btnRetry != null) {
                            missingId = R.id.progressBar
                            val progressBar =
                                ViewBindingUtils.findChildViewById(view, R.id.progressBar) as CircularProgressBar?
                            if (progressBar != null) {
                                missingId = R.id.txtStatus
                                val txtStatus = ViewBindingUtils.findChildViewById(view, R.id.txtStatus) as TextView?
                                if (txtStatus != null) {
                                    val binding = UpgradeStatusBinding.bind(
                                        view
                                    )
                                    // The binding's txtStatus, progressBar and btnRetry are the
                                    // views onBindViewHolder later toggles for the upgrade status
                                    // row.
                                    return BindingViewHolder(binding, clickListener)
                                }
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }

                    7 -> ComposeViewHolder2(
                        ComposeViewItemBinding.inflate(
                            layoutInflater,
                            parent
                        ),
                        clickListener
                    )

                    // The account list's spacer row uses the root of a chip-group binding, and its
                    // holder is bound with SpaceItem5.item.
                    8 -> SpaceViewHolder(ChipGroupBinding.inflate(layoutInflater, parent as RecyclerView).root)

                    else -> DraftPhotoViewHolder(
                        layoutInflater.inflate(R.layout.divider, parent, false)
                    )
                }
            }

            1 -> {
                return when (viewType) {
                    0 -> {
                        val view = layoutInflater.inflate(R.layout.profile_photo, parent, false)
                        // Here missingId is set per branch rather than ahead of each lookup. A
                        // missing imgChevron is recorded in the else branch, a missing txtTitle
                        // after the inner if falls through, and a missing avatar keeps the initial
                        // circularAvatar.
                        var missingId = R.id.circularAvatar
                        val avatar = ViewBindingUtils.findChildViewById<View>(view, R.id.circularAvatar)
                        if (avatar != null) {
                            val avatarBinding = avatar as CircularAvatar
                            if ((ViewBindingUtils.findChildViewById(view, R.id.imgChevron) as ImageView?) != null) {
                                if ((ViewBindingUtils.findChildViewById(view, R.id.txtTitle) as TextView?) != null) {
                                    val binding = ProfilePhotoBinding.bind(view)
                                    return ImageCardViewHolder(
                                        binding,
                                        callback as DrawableImageLoader,
                                        clickListener
                                    )
                                }
                                missingId = R.id.txtTitle
                            } else {
                                missingId = R.id.imgChevron
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }

                    1 -> {
                        val view = layoutInflater.inflate(R.layout.subtitled_button, parent, false)
                        // Five children are checked in the order imgChevron, imgState, state,
                        // txtSubTitle, txtTitle. onBindViewHolder later reads four of them through
                        // the binding: txtTitle, txtSubTitle, state and imgState.
                        var missingId = R.id.imgChevron
                        if ((ViewBindingUtils.findChildViewById(view, R.id.imgChevron) as ImageView?) != null) {
                            missingId = R.id.imgState
                            val imgState = ViewBindingUtils.findChildViewById(view, R.id.imgState) as ImageView?
                            if (imgState != null) {
                                missingId = R.id.state
                                val state = ViewBindingUtils.findChildViewById(view, R.id.state) as FrameLayout?
                                if (state != null) {
                                    missingId = R.id.txtSubTitle
                                    val txtSubTitle =
                                        ViewBindingUtils.findChildViewById(view, R.id.txtSubTitle) as TextView?
                                    if (txtSubTitle != null) {
                                        val txtTitle =
                                            ViewBindingUtils.findChildViewById(view, R.id.txtTitle) as TextView?
                                        if (txtTitle != null) {
                                            val binding = SubtitledButtonBinding.bind(view)
                                            return AdvertViewHolder(binding, clickListener)
                                        }
                                        missingId = R.id.txtTitle
                                    }
                                }
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }

                    2 -> {
                        val view = layoutInflater.inflate(R.layout.urgent_info_view, parent, false)
                        // Checks imgChevron, then imgInfo, then txtInfo. Only txtInfo is written
                        // during binding, but all three must exist before the binding is built.
                        var missingId = R.id.imgChevron
                        if ((ViewBindingUtils.findChildViewById(view, R.id.imgChevron) as ImageView?) != null) {
                            missingId = R.id.imgInfo
                            if ((ViewBindingUtils.findChildViewById(view, R.id.imgInfo) as ImageView?) != null) {
                                missingId = R.id.txtInfo
                                val txtInfo = ViewBindingUtils.findChildViewById(view, R.id.txtInfo) as TextView?
                                if (txtInfo != null) {
                                    val binding = UrgentInfoViewBinding.bind(view)
                                    return UrgentInfoViewHolder(binding, clickListener)
                                }
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }

                    // The settings divider reuses the same holder class as the account divider. It
                    // has no branch in onBindViewHolder, so it shows only what the divider_item
                    // layout defines.
                    3 -> DraftPhotoViewHolder(
                        layoutInflater.inflate(R.layout.divider_item, parent, false)
                    )

                    4 -> HeaderViewHolder(AdvertCardSkeleton(context, 2))

                    else -> SpaceViewHolder(layoutInflater.inflate(R.layout.space, parent, false))
                }
            }

            else -> {
                // The holders for codes 1 and 2 cast callback to a two-argument function, which
                // relies on the first constructor having stored the text-change handler there.
                return when (viewType) {
                    0 -> AlertInputViewHolder(
                        InputButtonBinding.inflate(layoutInflater, parent),
                        clickListener
                    )

                    1 -> TwoFieldViewHolder(
                        TwoInputLayoutsItemBinding.inflate(layoutInflater, parent),
                        callback as (Any?, Any?) -> Unit,
                        TwoFieldCallback(0)
                    )

                    2 -> InputLayoutViewHolder(
                        InputLayoutItemBinding.inflate(layoutInflater, parent),
                        clickListener,
                        callback as (Any?, Any?) -> Unit
                    )

                    3 -> {
                        // The root must be a ConstraintLayout, and each included input button is
                        // bound on its own before the combined binding is assembled. If
                        // inputButtonOne is missing, missingId stays inputButtonOne. If only
                        // inputButtonTwo is missing, the exception names inputButtonTwo.
                        val view = layoutInflater.inflate(R.layout.two_input_layout_buttons_item, parent, false)
                        var missingId = R.id.inputButtonOne
                        val inputButtonOne = ViewBindingUtils.findChildViewById<View>(view, R.id.inputButtonOne)
                        if (inputButtonOne != null) {
                            val inputButtonOneBinding = InputButtonBinding.bind(inputButtonOne)
                            missingId = R.id.inputButtonTwo
                            val inputButtonTwo = ViewBindingUtils.findChildViewById<View>(view, R.id.inputButtonTwo)
                            if (inputButtonTwo != null) {
                                val inputButtonTwoBinding = InputButtonBinding.bind(inputButtonTwo)
                                val binding = TwoInputButtonsBinding(
                                    view as ConstraintLayout,
                                    inputButtonOneBinding,
                                    inputButtonTwoBinding,
                                    24,
                                    false
                                )
                                // onBindViewHolder reads inputButtonOne and inputButtonTwo from
                                // this binding to fill both halves and tag their buttons.
                                return TwoInputButtonsViewHolder(binding, clickListener)
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }

                    // The checkbox holder's root view is filled by bindCheckBoxItem in
                    // onBindViewHolder, which takes the item's checkBox.
                    4 -> CheckBoxViewHolder(
                        CheckboxButtonItemBinding.inflate(layoutInflater, parent),
                        clickListener
                    )

                    else -> SpaceViewHolder(ChipGroupBinding.inflate(layoutInflater, parent as RecyclerView).root)
                }
            }
        }
    }
}
