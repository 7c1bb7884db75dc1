package unnamed

import androidx.compose.ui.platform.ComposeView

internal class ComposeViewHolder5(
    val binding: AlertCheckBoxBinding,
    val onClick: (OnClickArg?) -> Unit,
    val imageLoader: DrawableImageLoader
) : ViewHolderBase(binding.root as ComposeView)
