package unnamed

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/**
 * A back press runs [onBackPressed] while the fragment's view is alive, then goes on to what it does
 * without it (the screen, or its activity, closes): the advert details clear their message on the
 * way out, and close through a back press of their own (closeAdvert).
 */
fun Fragment.setupBackPress(onBackPressed: () -> Unit) {
    val dispatcher = requireActivity().onBackPressedDispatcher
    dispatcher.addCallback(viewLifecycleOwner) {
        onBackPressed()
        isEnabled = false
        dispatcher.onBackPressed()
        isEnabled = true
    }
}
