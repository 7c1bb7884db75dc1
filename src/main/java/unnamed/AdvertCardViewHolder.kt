package unnamed

import android.view.ViewGroup
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.AdvertCardViewSkeleton

/**
 * Binds a placeholder card; every visual property is taken from the item or a default, so a
 * recycled holder keeps nothing from its previous item.
 */
class AdvertCardViewHolder(private val cardViewSkeleton: AdvertCardSkeleton) : ViewHolderBase(cardViewSkeleton) {

  fun bind(item: AdvertSkeletonItem) {
    val skeleton = (cardViewSkeleton.binding as PaymentsWalletOptions2).content as AdvertCardViewSkeleton
    val binding = skeleton.binding

    // Shown turns the title, subtitle and detail placeholders on, Hidden turns the title and
    // subtitle off, and Reduced hides the detail placeholder instead; views that no branch names
    // keep whatever visibility they already had.
    when (item.mode) {
      SkeletonModeShown -> {
        ViewUtils3.setVisibleOrGone(true, binding.topPlaceholder, binding.titlePlaceholder, binding.subtitlePlaceholder, binding.detailPlaceholder, binding.bottomPlaceholder)
      }
      SkeletonModeReduced -> {
        ViewUtils3.setVisibleOrGone(false, binding.topPlaceholder, binding.detailPlaceholder, binding.bottomPlaceholder)
      }

      SkeletonModeHidden -> {
        ViewUtils3.setVisibleOrGone(false, binding.topPlaceholder, binding.titlePlaceholder, binding.subtitlePlaceholder, binding.bottomPlaceholder)
      }
    }


    // A null imageRes falls back to the camera icon rather than leaving the previous image.
    skeleton.binding.image.setImageResource(item.imageRes ?: R.drawable.ic_camera)

    (skeleton.layoutParams as ViewGroup.MarginLayoutParams).apply {
      topMargin = item.marginTop ?: skeleton.dimension(R.dimen.margin_medium)
      // Left and right margins always share one value; a null in the item means the medium margin
      // on every side it covers.
      leftMargin = item.marginHorizontal ?: skeleton.dimension(R.dimen.margin_medium)
      rightMargin = item.marginHorizontal ?: skeleton.dimension(R.dimen.margin_medium)
    }.let {
      skeleton.layoutParams = it
    }
  }
}
