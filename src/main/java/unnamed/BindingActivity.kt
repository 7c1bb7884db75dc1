package unnamed

import androidx.viewbinding.ViewBinding

/**
 * [BaseToolbarActivity] whose binding is read as its own binding type [T] (FacebookWebViewActivity
 * hands itself to FacebookAuthWebViewClient as a BaseToolbarActivity).
 */
abstract class BindingActivity<T : ViewBinding> : BaseToolbarActivity() {

    /**
     * Throws until [bindRoot] has been called.
     */
    @Suppress("UNCHECKED_CAST")
    override val binding: T
        get() = viewBinding!! as T

    /**
     * The binding, or null before [bindRoot].
     */
    @Suppress("UNCHECKED_CAST")
    val retainedBinding: T?
        get() = viewBinding as T?
}
