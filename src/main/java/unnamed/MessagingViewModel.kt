package unnamed

import com.ralletix.viewmodel.SearchStatusViewModel

/** The search status screen's view model (ConfirmListFragment). */
typealias MessagingViewModel = SearchStatusViewModel

val SearchStatusViewModel.store: SearchStatusHelper
    get() = searchStatusHelper
