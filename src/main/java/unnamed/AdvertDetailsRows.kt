package unnamed

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.ralletix.model.business.AdvertItem

/** The advert details title row: the advert's title and its subtitle line. */
data class AdvertTitleItem(val title: String, val subtitle: String?) : GroupItem2

/** The advert details map row; a tap opens the map screen. A list holds one, so its id is fixed. */
data class MapItem(override val maps: MapRowState) : MapRowItem, Identifiable2, GroupItem2 {
    override val id: Any? get() = Location

    data object Location
}

/** The advert details "show interest" row; [showInterestItem] is what its compose row draws. */
data class ShowInterestItem(val showInterestItem: Any?)

fun TitleSubtitleViewHolder.bind(item: AdvertTitleItem) {
    titleView.text = item.title
    subtitleView.text = item.subtitle
    subtitleView.isVisible = !item.subtitle.isNullOrEmpty()
}

fun ShowInterestViewHolder.bind(item: Any?, listener: View.OnClickListener) {
    bindComposeItem(item)
    itemView.setOnClickListener(listener)
}

/** The description row; collapsed it shows a few lines under a gradient and a "read more" button. */
class DescriptionViewHolder(
    val binding: AdvertDetailsDescriptionItemBinding,
    private val listener: View.OnClickListener,
) : ViewHolderBase(binding.root) {
    fun bind(item: DescriptionItem) {
        binding.txtDescription.text = item.description
        binding.txtDescription.maxLines = if (item.expanded) Int.MAX_VALUE else COLLAPSED_LINES
        binding.descriptionGradient.isVisible = !item.expanded
        binding.btnReadMore.isVisible = !item.expanded
        binding.btnReadMore.setOnClickListener(listener)
    }

    private companion object {
        const val COLLAPSED_LINES = 6
    }
}

/** The rent split row: the rooms' rents, listed by the adapter its recycler view is given. */
class RentSplitViewHolder(val binding: PaymentsWalletOptions2) : ViewHolderBase(binding.root) {
    @Suppress("UNCHECKED_CAST")
    fun bind(item: RentSplit) {
        ((binding.content as RecyclerView).adapter as? ListAdapter<Any, *>)?.submitList(item.roomsItems)
    }
}

/** Sets up a map row's MapView once the map is ready. */
class MapCallback(private val holder: MapViewHolder, val kind: Int, override val item: MapItem) : MapSetupTarget, MapOwner {
    override val controller: MapOwner get() = this
    override val context: Context get() = holder.mapView.context
    override var googleMap: GoogleMap? = null
    override val mapView: MapView get() = holder.mapView
}

fun HeaderViewHolder2.bind(item: TitleItem2) {
    headerText.text = item.title
}

/** The icon row's label over its content, as the two-line row shows them. */
val IconDoubleText.details: TitleSubtitleItem
    get() = TitleSubtitleItem(iconId, label, content)

/** Shows a profile info row (icon, label and text) in the info view. */
fun com.ralletix.ui.widget.InfoViewItem.bind(
    info: InfoRowData,
    primaryActionListener: View.OnClickListener?,
    secondaryActionListener: View.OnClickListener?,
) = bind(InfoItem(info.label, info.text, info.iconId), primaryActionListener, secondaryActionListener)
