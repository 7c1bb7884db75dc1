/*
 * Suspend lambda of two arguments that takes a Boolean and completes with that same Boolean
 * without suspending. invoke builds a fresh copy bound to the given continuation through create,
 * then runs its body at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class BooleanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

   public boolean result;

   public BooleanSuspendLambda(int i, Continuation continuation) {
      super(i, continuation);
   }

   @Override
   public final Object invoke(Object obj1, Object obj2) {
      Boolean value = (Boolean) obj1;
      // Unboxing here makes a null first argument throw NullPointerException before any copy is
      // created.
      value.booleanValue();
      return ((BooleanSuspendLambda) create(value, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      BooleanSuspendLambda lambda = new BooleanSuspendLambda(2, continuation);
      lambda.result = (Boolean) obj;
      return lambda;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here instead of the stored flag being returned.
      ResultKt.throwOnFailure(obj);
      return Boolean.valueOf(this.result);
   }
}
