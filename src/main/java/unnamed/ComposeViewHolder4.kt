/*
 * A view holder over a binding whose root is cast to ComposeView, throwing otherwise.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView

class ComposeViewHolder4(val binding: ComposeViewItemBinding) : ViewHolderBase(binding.root as ComposeView)
