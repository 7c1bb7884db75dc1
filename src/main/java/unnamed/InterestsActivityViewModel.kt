package unnamed

import androidx.lifecycle.ViewModel

/** Shared by the fragments of the interests activity. */
class InterestsActivityViewModel : ViewModel()
