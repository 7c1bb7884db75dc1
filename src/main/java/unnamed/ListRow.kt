package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A row of a nested list: the list it holds (if any), whether it is expanded, and where it sits. */
interface ListRow {
    val recyclerView: RecyclerView?
    val expanded: Boolean
    val position: Int
    val offset: Int
}
