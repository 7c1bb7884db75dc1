package unnamed

import android.view.View
import android.widget.CompoundButton

/**
 * A filter screen with an on/off toggle: a tap flips [toggleState] (1 on, 0 off) and [toggleView],
 * and the apply button is enabled while the filter has a selection.
 */
interface ToggleFragment {
    val applyButton: View
    val toggleView: CompoundButton
    var toggleState: Int

    fun getFilterState(): State

    fun updateToggle(view: CompoundButton)

    fun refresh()

    /** The filter as chosen so far. */
    interface State {
        val selection: Any?
    }
}
