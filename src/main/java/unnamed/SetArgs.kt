package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Puts the screen's arguments under "args" and its initial state, if any, under "initialState"
 * of the fragment's arguments.
 */
fun <T : Fragment> T.setArgs(args: Any?, initialState: Any?): T {
    arguments = bundleOf("args" to args, "initialState" to initialState)
    return this
}
