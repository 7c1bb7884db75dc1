/*
 * Wraps a float-to-float function together with an animator, a mutation mutex and a running flag
 * that starts false. mutate runs the caller's block through a coroutine helper, and convert
 * applies the function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatStateHolder implements PaymentDataSource
{
    public final FloatAnimator animator;
    public final MutatorMutex mutatorMutex;
    public final MutableStateFlow isRunning;
    public final Function1 converter;

    @Override
    public final Object mutate(final Owner priority, final Function2 function2, final ResumeCallback resumeCallback) {
        Object runWithContext = Coroutines.runWithContext(new MutateBlock(this, priority, function2, null), resumeCallback);
        // Passes the suspension marker through so the caller suspends. Any completed result is
        // replaced by Unit.
        return (runWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) ? runWithContext : Unit.a;
    }
    @Override
    public final boolean isRunning() {
        return (Boolean)this.isRunning.getValue();
    }
    @Override
    public final float convert(final float to) {
        // Boxes the input and unboxes the output, so the function must return a Number or this
        // throws ClassCastException.
        return ((Number)this.converter.invoke(Float.valueOf(to))).floatValue();
    }
    public FloatStateHolder(final Function1 converter) {
        this.converter = converter;
        this.animator = new FloatAnimator(this);
        this.mutatorMutex = new MutatorMutex();
        this.isRunning = Flow2.createState(Boolean.FALSE, CompositionStrategy.DEFAULT);
    }

}
