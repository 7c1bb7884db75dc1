package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.platform.ComposeView

/** The advert details list's compose rows; each binding's root is a ComposeView. */
class ProfileTitleViewHolder(val binding: AlertCheckBoxBinding2) : ViewHolderBase(binding.root as ComposeView)

class IconTextViewHolder(val binding: AlertCheckBoxBinding2) : ViewHolderBase(binding.root as ComposeView)

class RowViewHolder(val binding: AlertCheckBoxBinding2) : ViewHolderBase(binding.root as ComposeView)

class ShowInterestViewHolder(val binding: AlertCheckBoxBinding2) : ViewHolderBase(binding.root as ComposeView)

class ListHost(
    val binding: AlertCheckBoxBinding2,
    val onClick: (Any) -> Unit,
    val imageLoader: DrawableImageLoader,
) : ViewHolderBase(binding.root as ComposeView) {
    /** Draws the group's items; a tap hands the item tapped (or its key) to [onClick]. */
    fun bindComposeItem(item: ItemsHolder) = (itemView as ComposeView).setContent {
        ItemRenderer.Item(item, ComposeParams(onClick, null, null, null, null, null, null, null, null, null), null)
    }
}

class SheetModel2(
    val binding: AlertCheckBoxBinding2,
    val onClick: (Any) -> Unit,
) : ViewHolderBase(binding.root as ComposeView) {
    /** Draws the row's buttons side by side; a tap hands the button's key to [onClick]. */
    fun bindComposeItem(buttons: List<ButtonState>) = (itemView as ComposeView).setContent {
        val params = ComposeParams(onClick, null, null, null, null, null, null, null, null, null)
        Row { buttons.forEach { ItemRenderer.Item(it, params, null) } }
    }
}
