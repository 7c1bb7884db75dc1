package unnamed

import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Carries a bottom sheet to the state it is settling towards: frame by frame while its drag helper
 * still moves it, then sets the state.
 */
class SheetSettleTracker(@JvmField val behavior: BottomSheetBehavior<*>) {
    @JvmField var isContinueSettlingRunnablePosted = false
    @JvmField var targetState = 0
    @JvmField var dragHelper: ViewDragHelper? = null
    @JvmField var sheet: View? = null
    private val continueSettlingRunnable = SwitchRunnable(8, this)

    fun continueSettlingToState(state: Int) {
        val view = sheet ?: return
        targetState = state
        if (!isContinueSettlingRunnablePosted) {
            view.postOnAnimation(continueSettlingRunnable)
            isContinueSettlingRunnablePosted = true
        }
    }
}
