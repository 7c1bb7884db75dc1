package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** Media the user picked, and whether the fifteen-item cap applies to them. */
class SelectedMedia(val items: List<Any?>, val bypassLimit: Boolean = false)

/** The media picker's handler: the items picked for the two lists of the screen. */
class MediaPickerViewModel(scope: CoroutineScope) : BaseHandler(MutableLiveData<Any?>(), null, null, scope) {
    val primaryItems: MutableList<Any?> = ArrayList()
    val secondaryItems: MutableList<Any?> = ArrayList()

    fun selectedCount(): Int = primaryItems.size + secondaryItems.size

    companion object {
        /** Adds [items] to [list], skipping those already in it. */
        @Suppress("UNUSED_PARAMETER")
        fun addItems(list: MutableList<Any?>, items: List<Any?>, completion: Any?) {
            items.filterTo(list) { it !in list }
        }
    }
}
