/*
 * List view holder whose binding root must be a ComposeView, kept with a click callback.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView

class ComposeRoomViewHolder constructor(
    @JvmField val binding: ComposeItemBinding,
    @JvmField val onClick: Function1<*, *>
) : ItemViewHolder(binding.root as ComposeView)
