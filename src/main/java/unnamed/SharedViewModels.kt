package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel

/** The view model shared by the fragments of the host activity. */
inline fun <reified VM : ViewModel> Fragment.sharedViewModels(): Lazy<VM> = activityViewModels()
