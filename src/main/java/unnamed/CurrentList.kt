package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The list the adapter shows now. */
@Suppress("UNCHECKED_CAST")
val <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.currentList: List<T>
    get() = differ.currentList as List<T>
