/*
 * View holder whose item view is the binding's Compose view.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView

class ComposeItemViewHolder(val binding: ComposeViewBinding)
    : ViewHolderBase(binding.composeView as ComposeView)
