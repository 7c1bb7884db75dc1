package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException

public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
  // A zero or negative timeout returns null right away and never runs the block.
  if (timeMillis <= 0L) return null
  var coroutine: TimeoutScope<T?>? = null
  try {
      return suspendCoroutineUninterceptedOrReturn { uCont ->
      val timeoutScope = TimeoutScope<T?>(timeMillis, uCont)
      coroutine = timeoutScope
      setupTimeout(timeoutScope, block)
  }
  } catch (e: TimeoutCancellationException) {
      // Return null if it's our exception, otherwise propagate it upstream (e.g. in case of nested withTimeouts)
      if (e.coroutine === coroutine) {
          return null
      }
      throw e
  }
}

public fun <T> setupTimeout(coroutine: TimeoutScope<T>, block: suspend CoroutineScope.() -> T): Any? {
  // schedule cancellation of this coroutine on time
  val cont = coroutine.continuation
  val context = cont.context
  val handle = DelaySupport.delayOf(context).scheduleTimeout(coroutine.timeMillis, coroutine, coroutine.jobContext)
  JobHooks.onCompletion(coroutine, false, CompletionAction(0, handle), 3)
  // restart the block using a new coroutine with a new job,
  // however, start it undispatched, because we already are in the proper context
  val result: Any? = try {
    block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
  } catch (e: Throwable) {
    ExceptionalResult(e, false)
  }
  // If the block suspended, its result arrives later through the continuation.
  if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
  val state = coroutine.completeOnce(result)
  // The block has finished but its children are still running; completion resumes the caller
  // later.
  if (state === AgeRanges.awaitingChildren) return COROUTINE_SUSPENDED
  if (state is ExceptionalResult) {
    val cause = state.cause
    // Only a timeout raised for this exact scope is absorbed. Other failures, including an outer
    // scope's timeout, are rethrown.
    if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
      throw cause
    }
    // On our own timeout, the block's own failure, if any, still propagates; otherwise its raw
    // result is returned.
    if (result is ExceptionalResult) {
      throw result.cause
    }
    return result
  }
  return AgeRanges.unbox(state)
}
