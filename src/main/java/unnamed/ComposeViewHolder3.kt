package unnamed

import androidx.compose.ui.platform.ComposeView

/**
 * The view holder's root is the binding's compose view, cast to ComposeView.
 */
class ComposeViewHolder(
    val listener: AddressListener?,
    val binding: AlertCheckBoxBinding
) : ViewHolderBase(binding.composeView as ComposeView)
