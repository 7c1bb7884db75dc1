/*
 * Wraps an item binding whose root must be a ComposeView, or else construction throws.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView

class ComposeViewHolder(
    val binding: ComposeViewItemBinding
) : ViewHolderBase(binding.root as ComposeView)
