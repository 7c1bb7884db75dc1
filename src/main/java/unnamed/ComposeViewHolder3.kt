/*
 * A view holder built on the binding's ComposeView, keeping an optional MultiTypeAdapter2
 * listener.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView

class ComposeViewHolder3(
    val listener: MultiTypeAdapter2?,
    val binding: ComposeViewBinding
) : ViewHolderBase(binding.composeView as ComposeView)
