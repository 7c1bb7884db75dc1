package unnamed

import androidx.lifecycle.ViewModelProvider
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: keeps the view binding of the sheet's view until the view is
 * destroyed.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /**
     * The binding given to [bindRoot]; null before that and after the view is destroyed.
     */
    var viewBinding: ViewBinding? = null

    open val binding: ViewBinding?
        get() = viewBinding

    /**
     * Keeps [binding] and returns its root, to be returned from onCreateView.
     */
    fun bindRoot(binding: ViewBinding): View {
        viewBinding = binding
        return binding.root
    }

    /**
     * The host activity as the app's [BaseActivity]; throws when the sheet is not attached to
     * one.
     */
    fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    // Other names callers use for bindRoot and requireBaseActivity.
    @JvmName("bindOwnRoot")
    fun ViewBinding.bindRoot(): View = bindRoot(this)
    fun bindView(binding: ViewBinding): View = bindRoot(binding)
    fun createRootView(binding: ViewBinding): View = bindRoot(binding)
    fun attachBinding(binding: ViewBinding): View = bindRoot(binding)
    fun setupBinding(binding: ViewBinding): View = bindRoot(binding)
    fun initBinding(binding: ViewBinding): View = bindRoot(binding)
    fun createView(binding: ViewBinding): View = bindRoot(binding)
    fun createBindingView(binding: ViewBinding): View = bindRoot(binding)
    fun hostContext(): BaseActivity = requireBaseActivity()
    fun resString(id: Int): String = getString(id)
    fun requireHostContext(): BaseActivity = requireBaseActivity()
}
