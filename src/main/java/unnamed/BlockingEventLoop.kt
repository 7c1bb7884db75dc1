/*
 * A coroutine bound to one thread. When it completes on some other thread, it unparks that thread
 * so a waiter parked there can resume.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingEventLoop(context: CoroutineContext, private val thread: Thread, private val continuation: EventLoopHandle?) :
    AbstractCoroutine<Any?>(context, true) {

    override fun afterCompletion(state: Any?) {
        if (Thread.currentThread() != thread) LockSupport.unpark(thread)
    }
}
