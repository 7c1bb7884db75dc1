/*
 * Base for a coroutine that is also its own job, binding a parent context to completion callbacks.
 * At construction it attaches to the parent's job and adds itself to the context it exposes. start
 * runs the block in one of several ways chosen by the start mode's ordinal. Each result passes
 * through resumeWith, which records the completion once. Completion then reaches onCancelled or
 * onCompleted.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletionHandlerException

abstract class CoroutineBase(
  parentContext: CoroutineContext,
  active: Boolean,
) : JobBase(active),
  CoroutineContinuation,
  CoroutineScopeHandle {

  init {
    // The parent job is looked up under ContextKeys.job; this runs before the context field below
    // is set.
    attachParent(parentContext[ContextKeys.job] as JobHandle?)
  }

  @JvmField
  val context: CoroutineContext = parentContext.plus(this)

  final override fun handleCompletionException(exception: CompletionHandlerException) {
    CoroutineSupport.handleException(context, exception)
  }

  override fun isActive(): Boolean = super.isActive()

  override fun nameString(): String = super.nameString()

  /**
   * A failed state reports its cause together with whether the failure was already handled, read
   * as a nonzero flag. Any other state counts as a normal completion value.
   */
  final override fun onCompletion(state: Any?) {
    if (state is FailedState) {
      val cause = state.cause
      onCancelled(cause, FailedState.handledUpdater.get(state) != 0)
    } else {
      onCompleted(state)
    }
  }

  final override fun scopeContext(): CoroutineContext = context

  open fun onCancelled(cause: Throwable, handled: Boolean) {}

  open fun onCompleted(value: Any?) {}

  /**
   * Starts the coroutine with the given start mode, [receiver] and [block].
   */
  fun start(start: StartMode, receiver: CoroutineBase, block: Function2<Any?, Any?, Any?>) {
    // Ordinal 1 starts nothing in this method. Any ordinal above 3 throws.
    when (start.ordinal) {
      0 -> CancellableStart.start(block, receiver, this)

      1 -> {}

      2 -> {
        // The block is wrapped as a continuation that is then intercepted, so the resume with Unit
        // goes through the context's interceptor.
        val continuation = CoroutineIntrinsicsSupport.intercepted(
          CoroutineIntrinsicsSupport.createUnintercepted(this, receiver, block),
        )
        continuation.resumeWith(Unit)
      }

      3 -> {
        // Runs the block right away in this thread, with the coroutine's thread context.
        val value: Any? = try {
          val context = this.context
          val oldValue = ThreadContextSupport.update(context, null)
          try {
            if (block !is ContinuationImplBase) {
              CoroutineIntrinsicsSupport.invokeUnintercepted(this, receiver, block)
            } else {
              CoroutineSupport.checkArity(2, block)
              block.invoke(receiver, this)
            }
          } finally {
            ThreadContextSupport.restore(context, oldValue)
          }
        } catch (e: Throwable) {
          // A throw from the block completes this coroutine with that failure, not the caller.
          resumeWith(ResultSupport.createFailure(e))
          return
        }
        // A suspended block resumes this coroutine later through its continuation, so only a
        // direct result is passed on here.
        if (value !== CoroutineState.COROUTINE_SUSPENDED) {
          resumeWith(value)
        }
      }

      else -> throw NoWhenBranchMatchedException()
    }
  }

  final override fun continuationContext(): CoroutineContext = context

  final override fun cancellationMessage(): String = javaClass.simpleName + " was cancelled"

  final override fun resumeWith(result: Any?) {
    val exception = ResultBox.exceptionOrNull(result)
    // A failure result becomes a FailedState whose handled flag is false. Any other result is used
    // as the state unchanged.
    val state = completeOnce(if (exception != null) FailedState(exception, false) else result)
    // When the state is waitingChildren, completion waits for child jobs, so afterResume is
    // skipped.
    if (state === JobSymbols.waitingChildren) {
      return
    }
    afterResume(state)
  }
}
