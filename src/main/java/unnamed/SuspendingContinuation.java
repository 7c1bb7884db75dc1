/*
 * Holds continuation state for the suspending DelayedDensity.awaitReady call. Each resume stores
 * the incoming result, sets the top bit of resumeState and calls awaitReady again with this same
 * object.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
   public int resumeState;
   public DelayedDensity cachedOwner;
   public Object result;
   public final DelayedDensity owner;

   public SuspendingContinuation(DelayedDensity owner, ResumeCallback completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set; the lower bits of resumeState stay as they were.
      this.resumeState |= Integer.MIN_VALUE;
      return this.owner.awaitReady(this);
   }
}
