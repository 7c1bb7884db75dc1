/*
 * Holds a list row whose binding root must be a ComposeView, together with the row's click
 * listener.
 */
package unnamed

import android.view.View

import androidx.compose.ui.platform.ComposeView

class ComposeViewHolder2(
    val binding: ComposeViewItemBinding,
    val onClick: View.OnClickListener
) : ViewHolderBase(
    binding.root as ComposeView
)
