package unnamed

import androidx.fragment.app.viewModels

/** The email settings screen: its rows come from [adapter], its edits go to the [viewModel]'s email form. */
class EmailSettingsFragment : BaseFragment() {

    lateinit var adapter: MultiTypeListAdapter

    val viewModel: Lazy<EmailSettingsViewModel> = viewModels()
}
