package unnamed

import android.view.View

/** A divider row; it binds nothing. */
class DividerViewHolder(view: View) : ViewHolderBase(view)
