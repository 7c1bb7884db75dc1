package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.MessageQueue
import kotlin.jvm.internal.Ref

/**
 * Keeps an idle handler thread's message queue moving: once the thread goes idle it posts an empty
 * message a second later, so the last message it handled is released.
 */
class HandlerThreadFlusher(
    @JvmField val thread: HandlerThread,
    @JvmField val scheduleFlush: Ref.BooleanRef,
    @JvmField val handler: Handler,
)

/** Runs on the flushed thread each time it goes idle; stays registered. */
class FlushIdleHandler(private val runnable: SwitchRunnable) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        val flusher = runnable.target as HandlerThreadFlusher
        if (flusher.scheduleFlush.element) {
            flusher.scheduleFlush.element = false
            try {
                flusher.handler.postDelayed(SwitchRunnable(3, flusher), 1000L)
            } catch (ignored: RuntimeException) {
            }
        }
        return true
    }
}
