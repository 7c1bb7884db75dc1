package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

/** A view model of the fragment hosting this one (its parent), shared by the host's screens. */
inline fun <reified VM : ViewModel> Fragment.hostViewModels(): Lazy<VM> = viewModels({ requireParentFragment() })
