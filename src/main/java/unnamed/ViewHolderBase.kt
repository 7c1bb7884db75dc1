package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The list item holder that the app's adapters create. */
typealias ViewHolderBase = RecyclerView.ViewHolder
