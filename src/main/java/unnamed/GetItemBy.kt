package unnamed

import android.view.View

/** The list item bound to [view]'s row, or null. */
fun CardAdapter.getItemBy(view: View): Any? = AdapterItems.itemFor(view)
