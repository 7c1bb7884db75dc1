package unnamed

import androidx.compose.ui.platform.ComposeView

/**
 * binding.composeView must be a ComposeView, or the cast throws.
 */
class ComposeViewHolder6(
    val binding: AlertCheckBoxBinding
) : ViewHolderBase(binding.composeView as ComposeView)
