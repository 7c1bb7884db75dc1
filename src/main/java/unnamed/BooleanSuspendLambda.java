package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine lambda that takes a Boolean and resumes with that same value.
 */
public final class BooleanSuspendLambda extends SuspendLambda implements Function2 {

   public boolean result;

   public BooleanSuspendLambda(int i, Continuation continuation) {
      super(i, continuation);
   }

   @Override
   public final Object invoke(Object obj1, Object obj2) {
      Boolean value = (Boolean) obj1;
      // Unboxing here makes a null argument throw before the coroutine is created.
      value.booleanValue();
      return ((BooleanSuspendLambda) create((Continuation) obj2, value)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation continuation, Object obj) {
      // A fresh instance per call holds its own captured flag, so the lambda can be invoked more
      // than once.
      BooleanSuspendLambda lambda = new BooleanSuspendLambda(2, continuation);
      lambda.result = (Boolean) obj;
      return lambda;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the resumed result is a failure; otherwise returns the stored flag.
      ResultUtils.throwOnFailure(obj);
      return Boolean.valueOf(this.result);
   }
}
