package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The list item of the row [view] sits in, or null when it is in no list row. */
fun labelRowItem(view: View): Any? {
    var row: View = view
    while (row.parent !is RecyclerView) row = row.parent as? View ?: return null
    val recyclerView = row.parent as RecyclerView
    val position = recyclerView.getChildAdapterPosition(row)
    return (recyclerView.adapter as? ListAdapter<*, *>)?.currentList?.getOrNull(position)
}
