/*
 * Base fragment that holds a view binding of type T only while the fragment's view exists. A
 * subclass hands its binding to bindRoot, or to any alias that forwards to it, gets the root view
 * back, and later reads it through `binding`. onDestroyView drops the binding again. Several
 * accessors return the host activity cast to BaseActivity.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding as BindingHolder

open class BindingFragment<T : BindingHolder> : BaseFragment2() {

    /**
     * Null before bindRoot runs and again after onDestroyView; isViewAvailable reads this to tell
     * whether a view exists.
     */
    var viewBinding: T? = null

    /**
     * Reading this before bindRoot or after onDestroyView throws NullPointerException because of
     * the !!.
     */
    var binding: T
        get() = viewBinding!!
        set(value) { viewBinding = value }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    /**
     * Stores the binding so `binding` works until onDestroyView, and returns the binding's root
     * view.
     */
    fun bindRoot(binding: T): View {
        this.binding = binding
        val view = binding.root
        return view
    }

    /**
     * The host activity as the app's [BaseActivity]; throws when the fragment is not attached to
     * one.
     */
    fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

    /** True while the view and its binding exist. */
    fun isViewAvailable(): Boolean = viewBinding != null

    // Other names callers use for bindRoot and requireBaseActivity.
    fun bindView(binding: T): View = bindRoot(binding)
    fun attachBinding(binding: T): View = bindRoot(binding)
    /**
     * This name is needed because the extension compiles to attachBinding(T) on the JVM, which is
     * the same signature as the method above.
     */
    @JvmName("attachOwnBinding")
    fun T.attachBinding(): View = bindRoot(this)
    fun initBinding(binding: T): View = bindRoot(binding)
    fun createBindingView(binding: T): View = bindRoot(binding)
    fun createView(binding: T): View = bindRoot(binding)
    fun withBinding(binding: T): View = bindRoot(binding)
    fun injectViews(binding: T): View = bindRoot(binding)
    fun bindingFor(binding: T): View = bindRoot(binding)
    /**
     * On the JVM this is renamed to setBindingView, so it does not share the name of the `binding`
     * property's setter.
     */
    @JvmName("setBindingView")
    fun setBinding(binding: T): View = bindRoot(binding)
    val baseActivity: BaseActivity get() = requireBaseActivity()
    fun baseActivity(): BaseActivity = requireBaseActivity()
    fun requireActivityContext(): BaseActivity = requireBaseActivity()
    fun hostContext(): BaseActivity = requireBaseActivity()
    fun requireHostContext(): BaseActivity = requireBaseActivity()
    fun goBack() = onBackPressed()
}
