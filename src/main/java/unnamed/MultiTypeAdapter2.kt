/*
 * A RecyclerView adapter serves three different lists from one class, chosen by the kind fixed at
 * construction: advert details (0), my adverts (1) and profile (any other value). getItemViewType,
 * onCreateViewHolder and onBindViewHolder each branch on kind first. The chain runs from item
 * class to view type, from view type to holder, and from item class back to a holder cast, so the
 * three tables for a kind must stay in step. The two Any? fields hold either the constructor's
 * Animation or a listener or callback assigned from outside. They are read only when holders are
 * created or bound, so any outside assignment must happen before the list first shows such rows.
 */
package unnamed

import android.view.ViewGroup
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.AdvertCardView
import com.ralletix.ui.widget.InfoCardView
import com.ralletix.ui.widget.InfoViewItem
import com.ralletix.ui.widget.TextView
import kotlin.NoWhenBranchMatchedException
import com.ralletix.model.business.BadgeItem

/**
 * Items are held as Any, so every kind depends on runtime type checks. The unchecked holder casts
 * in onBindViewHolder succeed only when onCreateViewHolder built the holder class for that item's
 * view type.
 */
class MultiTypeAdapter2 : BaseListAdapter<Any, ViewHolderBase> {

    // Animation for profile lists (kind 2), otherwise the click listener set from outside
    var clickListener: Any? = null
    /**
     * Handed to the advert card holders and to the compose holders that take an image loader; it
     * is never replaced after construction.
     */
    val imageLoader: DrawableImageLoader
    // Animation for my adverts lists (kind 1), otherwise the onClick callback set from outside
    var secondary: Any? = null
    // 0: advert details, 1: my adverts, anything else: profile
    val kind: Int

    /**
     * The advert details constructor takes no Animation, so clickListener and secondary stay null
     * until they are assigned from outside. It fixes ADVERT_DETAILS_DIFF as the diff callback.
     */
    constructor(imageLoader: DrawableImageLoader) : super(ADVERT_DETAILS_DIFF) {
        kind = 0
        this.imageLoader = imageLoader
    }

    /**
     * The diff choice and the field that takes the animation follow the same kind test. For
     * example, kind 2 gives PROFILE_DIFF and stores the animation in clickListener, while kind 1
     * gives MY_ADVERTS_DIFF and stores it in secondary.
     */
    constructor(imageLoader: DrawableImageLoader, animation: Animation, kind: Int) : super(
            if (kind == 2) PROFILE_DIFF else MY_ADVERTS_DIFF) {
        this.kind = kind
        this.imageLoader = imageLoader

        if (kind == 2) {
            clickListener = animation
        } else {
            secondary = animation
        }
    }

    /**
     * A nullable cast is used, so null turns into the lateinit-style exception. A non-null value
     * that is not a View.OnClickListener fails with ClassCastException instead. This is called
     * when holders are created or bound, never at construction.
     */
    private fun requireClickListener(): View.OnClickListener =
            clickListener as View.OnClickListener?
                    ?: throw UninitializedPropertyAccessException("lateinit property clickListener has not been initialized")

    /**
     * The cast is unchecked, so at runtime it only checks that the value is a one-argument
     * function. Parameter type mismatches surface only when the callback is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun requireOnClick(): (Any) -> Unit =
            secondary as ((Any) -> Unit)?
                    ?: throw UninitializedPropertyAccessException("lateinit property onClick has not been initialized")

    /**
     * Each kind draws on its own set of view types: small companion constants for kind 0 and for
     * profile lists, and layout resource IDs for kind 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            0 -> {
                // Unknown item classes fall back to SPACE_TYPE. HeaderItem4 yields HEADER_TYPE,
                // whose value 1 equals DIVIDER_TYPE, so onCreateViewHolder builds a
                // DividerViewHolder from R.layout.divider for it.
                when (getItem(position)) {
                    is AdvertItem2 -> ADVERT_TYPE
                    is HeaderItem4 -> HEADER_TYPE
                    is TitleItem2 -> TITLE_TYPE
                    is AdvertTitleItem -> TITLE_SUBTITLE_TYPE
                    is IconTextItem -> ICON_TEXT_TYPE
                    is IconDoubleText -> ICON_DOUBLE_TEXT_TYPE
                    is ItemsHolder -> ITEMS_HOLDER_TYPE
                    is DescriptionItem -> DESCRIPTION_TYPE
                    is MapItem -> MAP_TYPE
                    is RentSplit -> RENT_SPLIT_TYPE
                    is ShowInterestItem -> SHOW_INTEREST_TYPE
                    is Row -> ROW_TYPE
                    is InfoRowItem -> INFO_ROW
                    is FlowButtonsItem -> BUTTONS
                    is VerifiedUserItem -> VERIFIED_USER
                    is BadgeItem -> BADGES
                    is CoLiveAmenity -> CO_LIVE_AMENITY
                    else -> SPACE_TYPE
                }
            }

            1 -> {
                // Layout IDs double as view types here, so onCreateViewHolder matches them
                // directly. Any other item class throws here, whereas the other two kinds fall
                // back to a space type.
                when (getItem(position)) {
                    is AdvertItemWrapper2 -> R.layout.advert_card_view_item
                    is QuotasItem -> R.layout.listing_quotas_item
                    is HeaderItem -> R.layout.small_header_item
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // FixedIdDivider yields 1, the DIVIDER_TYPE value. The fallback 6 matches no
                // profile constant, so the item is created as a SpaceViewHolder2.
                when (getItem(position)) {
                    is ProfileTitleItem -> PROFILE_TITLE_TYPE
                    is ProfileAdvertItem -> PROFILE_ADVERT_TYPE
                    is SectionHeader -> PROFILE_SECTION_HEADER_TYPE
                    is ProfileGhostAdvertItem -> PROFILE_GHOST_ITEM_TYPE
                    is IconDoubleText2 -> PROFILE_ICON_TEXT_ITEM_TYPE
                    is InfoRowItem -> PROFILE_INFO_ITEM_TYPE
                    is FixedIdDivider -> 1
                    else -> 6
                }
            }
        }
    }

    /**
     * The branch order matters. kind == 1 is tested before kind != 0, so the middle branch covers
     * only profile lists and the last branch covers kind 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {

        return when {

            kind == 1 -> {
                when (viewType) {

                    R.layout.advert_card_view_item -> {
                        // This card holder needs the outside click listener plus the Animation
                        // that the constructor stored in secondary for kind 1.
                        val cardView = AdvertCardBinding.inflate(layoutInflater, parent).root as AdvertCardView
                        AdvertCardViewHolder2(cardView, requireClickListener(), imageLoader, secondary as Animation)
                    }

                    R.layout.listing_quotas_item -> {
                        val view = layoutInflater.inflate(R.layout.listing_quotas_item, parent, false)
                        // The lookup only confirms that the InfoCardView child exists, since the
                        // holder is given the root. A missing child throws an NPE naming the
                        // resource.
                        val infoCardView: InfoCardView? = view.find(R.id.infoCardView)

                        if (infoCardView == null) {
                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.infoCardView)}")
                        }

                        QuotasViewHolder(view as ConstraintLayout, requireClickListener())
                    }

                    else -> HeaderViewHolder3(AdvertCardSkeleton(context, 4))
                }
            }

            kind != 0 -> {
                when (viewType) {

                    DIVIDER_TYPE -> DividerViewHolder(layoutInflater.inflate(R.layout.divider_item, parent, false))

                    PROFILE_TITLE_TYPE -> ProfileTitleViewHolder(AlertCheckBoxBinding2.inflate(layoutInflater, parent))

                    PROFILE_ADVERT_TYPE -> {
                        // Profile advert cards get a no-op view listener at creation, because the
                        // real click handling is attached on each bind in onBindViewHolder. The
                        // Animation comes from clickListener, where the kind 2 constructor stored
                        // it.
                        AdvertCardViewHolder2(layoutInflater.inflate(R.layout.advert_card_view_item, parent, false),
                                NoOpClickListener(), imageLoader, clickListener as Animation)
                    }

                    PROFILE_SECTION_HEADER_TYPE -> SectionHeaderViewHolder(AdvertCardSkeleton(context, 3))
                    PROFILE_GHOST_ITEM_TYPE -> AdvertCardViewHolder(AdvertCardSkeleton(context, 0))
                    PROFILE_ICON_TEXT_ITEM_TYPE -> ListItemViewHolder(IconDoubleTextItemBinding.inflate(layoutInflater, parent))
                    PROFILE_INFO_ITEM_TYPE -> InfoViewHolder(InfoViewItem(context))

                    else -> SpaceViewHolder2(layoutInflater.inflate(R.layout.space, parent, false))
                }

            }

            else -> {

                when (viewType) {

                    TITLE_TYPE -> HeaderViewHolder2(layoutInflater.inflate(R.layout.header, parent, false))

                    SPACE_TYPE -> SpaceViewHolder2(layoutInflater.inflate(R.layout.space, parent, false))

                    DIVIDER_TYPE -> DividerViewHolder(layoutInflater.inflate(R.layout.divider, parent, false))

                    DESCRIPTION_TYPE -> {
                        val view = layoutInflater.inflate(R.layout.advert_details_description_item, parent, false)

                        // id reported when a required child view is missing
                        var missingId = R.id.btnReadMore
                        // Each successful lookup moves missingId on to the next ID before that ID
                        // is checked, so the thrown message names the first missing view. For
                        // example, if btnReadMore is present but descriptionGradient is absent,
                        // descriptionGradient is reported.
                        val btnReadMore: LinearLayout? = view.find(R.id.btnReadMore)

                        if (btnReadMore != null) {
                            missingId = R.id.descriptionGradient
                            val descriptionGradient: View? = view.find(R.id.descriptionGradient)

                            if (descriptionGradient != null) {
                                missingId = R.id.txtDescription
                                val txtDescription: TextView? = view.find(R.id.txtDescription)

                                if (txtDescription != null) {
                                    val binding = AdvertDetailsDescriptionItemBinding.bind(view)
                                    // The return leaves onCreateViewHolder directly with the
                                    // holder. Falling out of any of the nested ifs reaches the
                                    // throw below.
                                    return DescriptionViewHolder(binding, requireClickListener())
                                }
                            }
                        }

                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
                    }

                    TITLE_SUBTITLE_TYPE -> TitleSubtitleViewHolder(layoutInflater.inflate(R.layout.advert_details_list_item_title_subtitle, parent, false))

                    ICON_TEXT_TYPE -> IconTextViewHolder(AlertCheckBoxBinding2.inflate(layoutInflater, parent))
                    ICON_DOUBLE_TEXT_TYPE -> ListItemViewHolder(IconDoubleTextItemBinding.inflate(layoutInflater, parent))
                    ROW_TYPE -> RowViewHolder(AlertCheckBoxBinding2.inflate(layoutInflater, parent))
                    // ListHost needs the outside onClick callback from secondary, so it must be
                    // assigned before an ItemsHolder row is created.
                    ITEMS_HOLDER_TYPE -> ListHost(AlertCheckBoxBinding2.inflate(layoutInflater, parent), requireOnClick(), imageLoader)
                    SHOW_INTEREST_TYPE -> ShowInterestViewHolder(AlertCheckBoxBinding2.inflate(layoutInflater, parent))
                    VERIFIED_USER -> ComposeViewHolder(ComposeViewItemBinding.inflate(layoutInflater, parent))
                    BADGES -> ComposeViewHolder4(ComposeViewItemBinding.inflate(layoutInflater, parent))

                    // ADVERT_TYPE holders also take the onClick callback from secondary and the
                    // shared image loader.
                    ADVERT_TYPE -> ComposeViewHolder5(ComposeViewItemBinding.inflate(layoutInflater, parent), requireOnClick(), imageLoader)

                    // This holder receives the adapter itself as well as its binding.
                    CO_LIVE_AMENITY -> ComposeViewHolder3(this, ComposeViewBinding.inflate(layoutInflater, parent))

                    INFO_ROW -> InfoViewHolder(InfoViewItem(context))
                    BUTTONS -> SheetModel2(AlertCheckBoxBinding2.inflate(layoutInflater, parent), requireOnClick())
                    MAP_TYPE -> MapViewHolder(layoutInflater.inflate(R.layout.advert_details_maps_item, parent, false), requireClickListener())
                    RENT_SPLIT_TYPE -> {

                        val view: View = layoutInflater.inflate(R.layout.advert_details_rent_split, parent, false)
                        // The four lookups run in order, and the first null one throws with its
                        // resource name. Only the RecyclerView is passed on; the other three views
                        // are looked up just to confirm they are present.
                        val divider: View? = view.find(R.id.divider)

                        if (divider != null) {
                            val bottomView: RecyclerView? = view.find(R.id.recyclerView)

                            if (bottomView != null) {
                                val txtSubtitle: TextView? = view.find(R.id.txtSecondary)

                                if (txtSubtitle != null) {
                                    val txtTitle: TextView? = view.find(R.id.txtTitle)

                                    if (txtTitle != null) {
                                        RentSplitViewHolder(PaymentsWalletOptions2(view as FrameLayout, 8, bottomView))
                                    } else throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.txtTitle)}")
                                } else throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.txtSecondary)}")
                            } else throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerView)}")
                        } else throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.divider)}")
                    }
                    else -> SpaceViewHolder2(layoutInflater.inflate(R.layout.space, parent, false))
                }
            }
        }
    }

    /**
     * Binding mirrors getItemViewType: each branch casts the holder to the class created for that
     * item's view type. Items with no matching branch, such as HeaderItem4, get no bind call.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {

        when {

            kind == 1 -> {

                when (val item = getItem(position)) {

                    is AdvertItemWrapper2 -> {

                        holder as AdvertCardViewHolder2
                        // The listener, image loader and animation are taken from the holder,
                        // where they were fixed when it was created.
                        holder.cardView.bindAdvert(item.advertItem, holder.onClickListener, holder.imageLoader, holder.animation, null)
                    }

                    is QuotasItem -> {

                        holder as QuotasViewHolder

                        val item2 = item.info

                        // The info card is bound first and the button is configured afterwards, on
                        // the same view.
                        holder.infoCardView.bindInfoCardItem(item2)

                        val buttonBackgroundColor: Int = ContextCompat.getColor(holder.infoCardView.context, R.color.dust_grey_to_tower_grey)
                        // The button colour comes from the colour resource each bind, so it
                        // follows the current theme.
                        holder.infoCardView.showButton(item.buttonText, item.enabled, null, buttonBackgroundColor, true)

                        // A disabled quota makes the whole row non-clickable, not just the button.
                        holder.root.isClickable = item.enabled
                    }

                    is HeaderItem -> {
                        holder as HeaderViewHolder3
                        holder.bind(item.title)
                    }
                }

            }

            kind != 0 -> {

                when (val item = getItem(position)) {

                    is ProfileTitleItem -> {
                        holder as ProfileTitleViewHolder
                        holder.bindComposeItem(item)
                    }

                    is ProfileAdvertItem -> {

                        holder as AdvertCardViewHolder2

                        // The callback is read again on every bind, so replacing secondary later
                        // affects only cards bound after the change.
                        val callback: (Any) -> Unit = requireOnClick()

                        // The same callback is used twice: wrapped in an AdvertClickListener as
                        // the card's click listener, and passed raw as the last argument.
                        holder.cardView.bindAdvert(item.item, AdvertClickListener(callback as (ActionKey?) -> Unit, item.item, 4), holder.imageLoader, holder.animation, callback)
                    }

                    is SectionHeader -> {
                        holder as SectionHeaderViewHolder
                        holder.bind(item.header)
                    }

                    is ProfileGhostAdvertItem -> {
                        holder as AdvertCardViewHolder
                        holder.bind(item.advert)
                    }

                    is IconDoubleText2 -> {
                        holder as ListItemViewHolder
                        holder.bind(item.item)
                    }

                    is InfoRowItem -> {
                        holder as InfoViewHolder
                        // The profile's info rows offer no actions.
                        holder.view.bind(item.info, null, null)
                    }

                    is ProfileSpaceItem -> {
                        holder as SpaceViewHolder2
                        holder.bind(item.info)
                    }
                }
            }

            else -> {

                when (val item = getItem(position)) {

                    is TitleItem2 -> {
                        holder as HeaderViewHolder2
                        holder.bind(item)
                    }

                    is AdvertTitleItem -> {
                        holder as TitleSubtitleViewHolder
                        holder.bind(item)
                    }
                    is IconTextItem -> {
                        holder as IconTextViewHolder
                        holder.bindComposeItem(item.iconText)
                    }
                    is IconDoubleText -> {
                        holder as ListItemViewHolder
                        holder.bind(item.details)
                    }
                    is ItemsHolder -> {
                        holder as ListHost
                        holder.bindComposeItem(item)
                    }
                    is RentSplit -> {
                        holder as RentSplitViewHolder
                        holder.bind(item)
                    }
                    is DescriptionItem -> {
                        holder as DescriptionViewHolder
                        holder.bind(item)
                    }

                    is AdvertItem2 -> {
                        holder as ComposeViewHolder5
                        holder.bindComposeItem(item)
                    }

                    is ShowInterestItem -> {
                        holder as ShowInterestViewHolder
                        // The listener is read on each bind, so a missing listener fails here
                        // rather than at creation.
                        holder.bind(item.showInterestItem, requireClickListener())
                    }

                    is CoLiveAmenity -> {
                        holder as  ComposeViewHolder3
                        holder.bindComposeItem(item)
                    }
                    is FlowButtonsItem -> {
                        holder as SheetModel2
                        holder.bindComposeItem(item.buttons)
                    }
                    is BadgeItem -> {
                        holder as ComposeViewHolder4
                        holder.bindComposeItem(item)
                    }
                    is VerifiedUserItem -> {
                        holder as ComposeViewHolder
                        holder.bindComposeItem(item.item)
                    }
                    is InfoRowItem -> {
                        holder as InfoViewHolder
                        // One listener serves both actions of the row.
                        val listener = requireClickListener()
                        holder.view.bind(item.info, listener, listener)
                    }

                    is MapItem -> {

                        holder as MapViewHolder
                        val mapView = holder.mapView
                        // The map view is made non-clickable on every bind, before the ready
                        // listener is attached for this item.
                        mapView.isClickable = false

                        MapReadyListener(mapView, MapCallback(holder, 13, item))
                    }

                    is Row -> {
                        holder as RowViewHolder
                        val item2 = item.item
                        holder.bindComposeItem(item2)
                    }

                    is SpacedItem -> {
                        // SpacedItem reaches a SpaceViewHolder2 through the SPACE_TYPE fallback in
                        // getItemViewType.
                        holder as SpaceViewHolder2
                        holder.bind(item.height)
                    }
                }
            }
        }
    }

    /**
     * The kind 0 and profile constants reuse numbers; for example, TITLE_TYPE and
     * PROFILE_ADVERT_TYPE are both 3. This works because each adapter instance consults only its
     * own kind's table. HEADER_TYPE and DIVIDER_TYPE share 1.
     */
    companion object {

        private const val ROW_TYPE = 11
        private const val RENT_SPLIT_TYPE = 10
        private const val MAP_TYPE = 15
        private const val HEADER_TYPE = 1
        private const val DESCRIPTION_TYPE = 8
        private const val TITLE_TYPE = 3
        private const val TITLE_SUBTITLE_TYPE = 4
        private const val ICON_TEXT_TYPE = 5
        private const val ICON_DOUBLE_TEXT_TYPE = 6
        private const val ITEMS_HOLDER_TYPE = 7
        private const val SPACE_TYPE = 2
        private const val SHOW_INTEREST_TYPE = 16
        private const val INFO_ROW = 17

        private const val BUTTONS = 18

        private const val PROFILE_TITLE_TYPE = 2
        private const val PROFILE_ADVERT_TYPE = 3
        private const val PROFILE_GHOST_ITEM_TYPE = 5
        private const val PROFILE_SECTION_HEADER_TYPE = 4
        private const val PROFILE_ICON_TEXT_ITEM_TYPE = 7
        private const val PROFILE_INFO_ITEM_TYPE = 8
        private const val VERIFIED_USER = 19
        private const val BADGES = 20
        private const val ADVERT_TYPE = 21

        private const val CO_LIVE_AMENITY = 22

        private const val DIVIDER_TYPE = 1

        /**
         * There is one shared diff callback per kind, and the constructors pass it to the
         * superclass.
         */
        val ADVERT_DETAILS_DIFF = ItemDiffCallback(2)
        val MY_ADVERTS_DIFF = ItemDiffCallback(19)
        val PROFILE_DIFF = ItemDiffCallback(25)
    }
}
