package unnamed

import androidx.viewbinding.ViewBinding

/**
 * [BaseBottomSheetFragment] whose binding is read as its own binding type [T].
 */
abstract class BaseBottomSheet<T : ViewBinding> : BaseBottomSheetFragment() {

    /**
     * Throws outside the time between [bindRoot] and the destruction of the view.
     */
    @Suppress("UNCHECKED_CAST")
    override val binding: T
        get() = viewBinding!! as T
}
