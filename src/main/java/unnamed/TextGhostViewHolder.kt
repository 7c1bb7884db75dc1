package unnamed

import android.view.View

/** Holds a placeholder text row. */
class TextGhostViewHolder(val view: View, val variant: Int) : ViewHolderBase(view)
