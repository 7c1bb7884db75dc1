package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialogs.
 */
abstract class BaseDialogFragment : DialogFragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /**
     * The hosting activity; throws when the dialog is not attached to a [BaseActivity].
     */
    val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity
}
