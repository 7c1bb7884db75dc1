/*
 * Uses a binding's ComposeView as the root view of a ViewHolderBase.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView

class ComposeViewHolder6(
    val binding: ComposeViewBinding
) : ViewHolderBase(binding.composeView as ComposeView)
