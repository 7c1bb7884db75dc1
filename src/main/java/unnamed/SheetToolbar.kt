/*
 * A FrameLayout that inflates the sheet_toolbar layout into itself and forwards the title and
 * close clicks to the inner toolbar.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ralletix.spareroomuk.R

/** The toolbar at the top of a bottom sheet: a title and a navigation button. */
class SheetToolbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: SheetToolbarBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.sheet_toolbar, this)
        // Bind after inflating, since it finds the children just attached to this view.
        binding = SheetToolbarBinding.bind(this)
    }

    var title: CharSequence?
        get() = binding.toolbar.title
        set(value) {
            binding.toolbar.title = value
        }

    var navigationOnClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            // Null clears the listener; otherwise the lambda runs and ignores the clicked view.
            binding.toolbar.setNavigationOnClickListener(if (value == null) null else { _ -> value() })
        }

    val toolbarBinding: SheetToolbarBinding
        get() = binding

    /**
     * Sets the toolbar's listener directly; navigationOnClickListener keeps its last value.
     */
    fun setOnCloseClickListener(listener: OnClickListener?) = binding.toolbar.setNavigationOnClickListener(listener)

    /** Fades the title in. */
    fun animateToTitle() {
        binding.toolbar.alpha = 0f
        binding.toolbar.animate().alpha(1f).start()
    }
}
