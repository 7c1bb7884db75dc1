package unnamed

import com.ralletix.ui.widget.InfoViewItem

/** A list row that is one InfoViewItem. */
class InfoViewHolder(val view: InfoViewItem) : ViewHolderBase(view)
