package unnamed

import com.ralletix.model.business.LoadingImageViewItem

/** A labelled row of small pictures; tapping it sends [key]. */
data class PictureGroupItem(
    val label: String,
    val images: List<LoadingImageViewItem>,
    private val key: ItemKey?,
) : GroupItem2 {
    override fun getKey(): Any? = key
}
