package unnamed

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Navigates to [resourceId]; a non-null [argument] goes under "args". */
fun Fragment.navigate(@IdRes resourceId: Int, argument: Any?) {
    findNavController().navigate(resourceId, argument?.let { bundleOf("args" to it) })
}
