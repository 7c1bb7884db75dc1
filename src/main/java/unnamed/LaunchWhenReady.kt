package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/** Runs [block] once, as soon as the fragment's view is resumed (ready to navigate). */
fun Fragment.launchWhenReady(block: suspend () -> Unit) {
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        var done = false
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!done) {
                done = true
                block()
            }
        }
    }
}
