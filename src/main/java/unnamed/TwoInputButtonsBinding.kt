package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The two_input_layout_buttons_item row: two included input buttons side by side. kind and flag are
 * the list kind and option the adapter passes; the row reads only the views.
 */
class TwoInputButtonsBinding(
    private val rootView: ConstraintLayout,
    @JvmField val inputButtonOne: InputButtonBinding,
    @JvmField val inputButtonTwo: InputButtonBinding,
    val kind: Int,
    val flag: Boolean,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
