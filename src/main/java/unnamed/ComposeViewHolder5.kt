/*
 * Wraps a ComposeView item binding, whose root must be a ComposeView, with click and image-loading
 * helpers.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView

internal class ComposeViewHolder5(
    val binding: ComposeViewItemBinding,
    val onClick: (Any) -> Unit,
    val imageLoader: DrawableImageLoader
) : ViewHolderBase(binding.root as ComposeView)
