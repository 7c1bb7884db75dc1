package unnamed

import androidx.fragment.app.Fragment

/** [setArgs] under the name some callers use. */
fun <T : Fragment> T.setParams(args: Any?, initialState: Any?): T = setArgs(args, initialState)
