package unnamed

import java.util.concurrent.Future

/** Listener of a finished [future]: runs [action] once the future is done. [kind] is the caller's listener number. */
class FutureListenerTask(private val future: Future<*>, private val kind: Int, private val action: Runnable) : Runnable {
    override fun run() {
        if (future.isDone) action.run()
    }
}
