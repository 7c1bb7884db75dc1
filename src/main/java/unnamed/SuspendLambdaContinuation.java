/*
 * invokeSuspend stores value in result and sets the sign bit of resultState, so 0 becomes
 * -2147483648. It then calls Tg2.b with itself.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendLambdaContinuation extends ContinuationBase {

   public Object result;
   public int resultState;
   public Function2 block;
   public CoroutineHandle continuation;

   public SuspendLambdaContinuation(ResumeCallback completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.resultState |= Integer.MIN_VALUE;
      return Tg2.b(0L, null, this);
   }
}
