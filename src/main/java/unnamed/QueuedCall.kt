package unnamed

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call
import okhttp3.Callback

/**
 * A call waiting in (or run by) the dispatcher kind of [AccountDao]: run on its executor, it
 * executes [call], hands the outcome to [callback] and tells [dispatcher] it has finished.
 * [hostCallCount] counts the calls running to the same host.
 */
class QueuedCall(val call: Call, val callback: Callback, val dispatcher: AccountDao) : Runnable {
    val hostCallCount = AtomicInteger(0)

    override fun run() {
        try {
            val response = try {
                call.execute()
            } catch (e: IOException) {
                callback.onFailure(call, e)
                return
            }
            callback.onResponse(call, response)
        } finally {
            dispatcher.finished(this)
        }
    }
}
