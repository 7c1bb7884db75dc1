package unnamed

import kotlinx.coroutines.sync.Mutex

internal class DelayedDensity(val delegate: StateHolder2) : StateHolder2 by delegate {
  val mutex = Mutex(false)
  var ready: Boolean = false
  var pending: Boolean = false

  /**
   * Takes the lock and clears both flags; the lock is left held.
   */
  suspend fun resetState() {
    // A later awaitReady call will suspend until this lock is released elsewhere.
    mutex.lock(null)
    ready = false
    pending = false
  }

  /**
   * Unless a flag is already set, waits until the lock is free, then returns [ready].
   */
  suspend fun awaitReady(): Boolean {
    // Fast path: once either flag is set the lock is not touched.
    if (ready || pending) return ready

    // Lock then unlock at once only waits for the current holder to finish.
    mutex.lock(null)
    mutex.unlock(null)
    return ready
  }
}
