package unnamed

import android.widget.ListView

/** A drop-down list and the hover update it has posted, if any. */
class DropDownListState(@JvmField val listView: ListView) {
    @JvmField var resolveHoverRunnable: Runnable? = null
}
