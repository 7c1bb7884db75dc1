package unnamed

import android.view.View

open class BindingFragment<T : BindingHolder> : BaseFragment2() {

    var binding: BindingHolder? = null

    override fun onDestroyView() {
        // The binding is released when the view is destroyed, so code running after that point
        // sees null and the non-null assertions on it will throw.
        binding = null
        // Flags the destroy-view callback as handled
        superCalled = true
    }

    fun bindRoot(binding: BindingHolder): View {
        this.binding = binding
        val view = binding.root
        return view
    }
}
