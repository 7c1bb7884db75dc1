package unnamed

import androidx.lifecycle.ViewModel

/** The activity's navigation state, shared by its tab fragments. */
class NavigationViewModel : ViewModel()
