package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Calls [onScroll] each time the list scrolls. */
class PictureScrollListener(private val onScroll: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScroll()
    }
}
