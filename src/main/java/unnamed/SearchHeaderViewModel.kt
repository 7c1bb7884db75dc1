package unnamed

import androidx.lifecycle.ViewModel

/** The search results header's state (expanded, or CollapsedHeader once the list scrolls past its first rows). */
class SearchHeaderViewModel : ViewModel() {
    val headerState = LiveEvent<Any?>()
}
