/*
 * Holds a value that is computed lazily from the given function, and creates bindings that pair
 * this binder with a value. Subclasses decide how a value merges with a state source.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class LazyBinder {
    public final LazyValue lazy;

    public LazyBinder(final Function0 function0) {
        this.lazy = new LazyValue(function0);
    }
    public final Binding bind(final Object binding) {
        return new Binding(this, binding, true);
    }
    public abstract StateFlowSource mergeWith(Object value, StateFlowSource stateflowsource);
}
