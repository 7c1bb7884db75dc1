package unnamed

import android.view.View

abstract class ViewBindingFragment<VB : ViewBinding> : BaseToolbarActivity() {
    lateinit var binding: VB
    /**
     * Stores the binding for later use and returns its root as the content view.
     */
    fun init(binding: VB): View {
        this.binding = binding
        return (binding.getRoot())
    }

}
