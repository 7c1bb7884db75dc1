package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The layout parameters of a list row. */
typealias ItemLayoutParams = RecyclerView.LayoutParams
