/*
 * Timeout whose setters ignore their arguments and return itself; throwIfReached never throws.
 */
package unnamed

import java.util.concurrent.TimeUnit

class NoOpTimeout : Timeout() {

  override fun timeout(timeout: Long, unit: TimeUnit): Timeout = this

  override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout = this

  override fun throwIfReached() {}
}
