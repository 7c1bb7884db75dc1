/*
 * Resumes a dispatched continuation on a scheduler thread and routes any failure of that machinery
 * to one reporting path. run() installs the continuation's thread context, reads the task state
 * through i(), splits it into exception or value through f and g, and resumes the continuation
 * with a failure or a value. If the job is no longer active in a cancellable mode, run() first
 * passes the state to d and then resumes with the job's cancellation exception. Any throwable from
 * run() itself goes to handleFatalException.
 */
package unnamed

import java.util.concurrent.CancellationException

abstract class DispatchedTask<T>(
    @JvmField var i: Int
) : SchedulerTask(0L, Tasks.defaultContext) {

  /**
   * Returns the stored cause only when the state is CompletedExceptionally, otherwise null.
   */
  open fun f(state: Any?): Throwable? = (state as? CompletedExceptionally)?.a
  open fun g(state: Any?): Any? = state
  abstract fun i(): Any?
  abstract fun e(): Continuation<T>
  abstract fun d(state: Any?, cause: CancellationException)

  fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
    // Both are null when nothing failed, so nothing is reported.
    if (exception == null && finallyException == null) return
    if (exception != null && finallyException != null) {
      Exceptions.addSuppressed(exception, finallyException)
    }
    // At least one of the two is non-null here, so the !! below cannot throw.
    val cause = exception ?: finallyException
    val reason = CoroutineException("Fatal exception in coroutines machinery for $this. " +
        "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!)
    MapViews.handleCoroutineException(e().k(), reason)
  }

  final override fun run() {
    val taskContext = this.e
    var fatalException: Throwable? = null
    try {
      val delegate = e() as DispatchedContinuation<T>
      val continuation = delegate.w
      val countOrElement = delegate.Y
      val continuationContext = continuation.k()
      val oldValue = ThreadContexts.updateThreadContext(continuationContext, countOrElement)
      // The undispatched completion is looked up only when a thread element was actually
      // installed.
      val undispatchedCompletion = if (oldValue !== ThreadContexts.NO_THREAD_ELEMENTS) {
        CoroutineContexts.updateUndispatchedCompletion(continuation, continuationContext, oldValue)
      } else {
        null
      }

      try {
        val context = continuation.k()
        val state = i() // NOTE: Must take state in any case, even if cancelled
        val exception = f(state)
        // The job is consulted only for a non-exceptional state in a cancellable mode, so an
        // exceptional state is delivered as-is even when the job was cancelled.
        val job = if (exception == null && ResumeModes.isCancellableMode(i)) context[CoroutineKeys.JOB] else null

        if (job != null && !job.isActive()) {
          val cause = (job as JobImpl).getCancellationException()
          d(state, cause)
          continuation.y(Results.createFailure(cause))
        } else {
          if (exception != null) {
            continuation.y(Results.createFailure(exception))
          } else {
            continuation.y(g(state))
          }
        }
      } finally {
        // The context is restored when there is no undispatched completion or when
        // clearThreadContext returns true.
        if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
          ThreadContexts.restoreThreadContext(continuationContext, oldValue)
        }
      }
    } catch (e: Throwable) {
      fatalException = e
    }
    val afterTaskResult: Any = try {
      // Only checks that the task context is present
      taskContext.javaClass
      Unit
    } catch (e: Throwable) {
      Results.createFailure(e)
    }
    handleFatalException(fatalException, ResultValues.exceptionOrNull(afterTaskResult))
  }
}
