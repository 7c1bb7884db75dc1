/*
 * Base screen that stores a view binding and exposes its root view.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<VB : ViewBinding> : BaseToolbarActivity() {
    override lateinit var binding: VB
    /**
     * Must run before binding is read, because the lateinit property throws until it is set.
     */
    fun init(binding: VB): View {
        this.binding = binding
        return (binding.getRoot())
    }

}
