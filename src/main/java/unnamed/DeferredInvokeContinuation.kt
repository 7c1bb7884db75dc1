package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the host's block with the host itself as argument.
internal fun CoroutineHost.runBlock(): suspend CoroutineScope.() -> Unit = {
  block(this@runBlock)
}
