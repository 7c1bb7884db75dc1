/*
 * Mutable, serializable state for a saved-adverts screen. LoadAction reads and updates its mode
 * and pendingAction while it loads, refreshes or reacts to a pending action.
 */
package unnamed

import java.io.Serializable
import com.ralletix.model.business.Coordinates

class DraftState(val isNew: Boolean, var filters: SavedAdvertsFilters) : Serializable {
    /**
     * A new ThreadKey is created for each DraftState instance.
     */
    val caller: ThreadKey = ThreadKey()
    /**
     * Starts in LoadingState2; LoadAction switches it to IdleState when a load begins.
     */
    var mode: LoadState = LoadingState2
    var sortOrder: Coordinates? = null
    var pagination: UiAction? = null
    var loading: Boolean = false
    var dirty: Boolean = false
    var query: String? = null
    var title: String? = null
    /**
     * LoadAction reads this once and clears it, so each pending action is handled at most once.
     */
    var pendingAction: PendingAction? = null
    var hasMore: Boolean = false
    var isRefreshing: Boolean = false
    var focusKey: String? = null
    var isRoomAdverts: Boolean = true
}
