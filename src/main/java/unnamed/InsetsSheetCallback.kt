package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps an edge-to-edge bottom sheet's content below the status bar: while the sheet's top is
 * under the status bar, the sheet gets that much top padding; lower down it gets its own padding.
 */
class InsetsSheetCallback(
    private val sheet: View?,
    private val insets: WindowInsetsCompat,
) : BottomSheetBehavior.BottomSheetCallback() {

    private val initialTopPadding = sheet?.paddingTop ?: 0

    private var window: Window? = null

    fun setWindow(window: Window?) {
        this.window = window
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) = setPaddingForPosition(bottomSheet)

    override fun onSlide(bottomSheet: View, slideOffset: Float) = setPaddingForPosition(bottomSheet)

    private fun setPaddingForPosition(bottomSheet: View) {
        val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        val top = bottomSheet.top
        val padding = if (top < statusBarTop) statusBarTop - top else initialTopPadding
        bottomSheet.setPadding(bottomSheet.paddingLeft, padding, bottomSheet.paddingRight, bottomSheet.paddingBottom)
    }
}
