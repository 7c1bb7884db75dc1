/*
 * Continuation built with an explicit context whose step rethrows a failed result and otherwise
 * returns it unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper extends ContinuationBase {

  public ContinuationWrapper(ResumeCallback completion, CoroutineContext context) {
    super(completion, context);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    return result;
  }
}
