/*
 * Continuation frame for fetchInstallationIds. On resumption it stores the result, sets the sign
 * bit of label and calls fetchInstallationIds again with this frame and a null argument.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationBase {
   public int label;
   public Object pendingValue;
   public Object suspendResult;
   public final UiComponentFactory owner;

   public SuspendCallContinuation(UiComponentFactory owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.suspendResult = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchInstallationIds(null, this);
   }
}
