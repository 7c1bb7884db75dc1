package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] in the fragment's lifecycle scope once the fragment is started, so its view exists;
 * it is cancelled when the fragment is destroyed.
 */
fun Fragment.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch {
    lifecycle.withStarted {}
    block()
}
