package unnamed

import androidx.viewbinding.ViewBinding

/**
 * [BaseActivity] whose binding is read as its own binding type [T].
 */
abstract class BindingActivity<T : ViewBinding> : BaseActivity() {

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
