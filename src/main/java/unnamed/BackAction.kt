package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/** Removes [previous] and adds a back callback that runs [action] while the view lives; returns the new callback. */
@Suppress("UNCHECKED_CAST")
fun Fragment.replaceBackAction(previous: OnBackPressedCallback?, action: Any): OnBackPressedCallback {
    previous?.remove()
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when (action) {
                is Runnable -> action.run()
                is Function0<*> -> action()
                is Function1<*, *> -> (action as (Any?) -> Any?)(null)
            }
        }
    }
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    return callback
}
