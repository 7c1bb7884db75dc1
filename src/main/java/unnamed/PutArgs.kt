package unnamed

import androidx.fragment.app.Fragment

/** Same as [setArgs]. */
fun <T : Fragment> T.putArgs(args: Any?, initialState: Any?): T = setArgs(args, initialState)
