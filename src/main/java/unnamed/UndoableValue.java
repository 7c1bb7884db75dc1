/*
 * Holds a current value with a stack of earlier values for undo. assign pushes the previous value
 * before replacing it, and undo pops the latest one back. clear empties the stack, restores the
 * initial value and then calls the subclass's onReset.
 */
package unnamed;

import java.util.ArrayList;

public abstract class UndoableValue implements ComposeNodeParams {
    public final Object initial;

    public final ArrayList history;

    public Object current;

    public UndoableValue(Object initial) {
        this.initial = initial;
        this.history = new ArrayList();
        this.current = initial;
    }

    @Override
    public final void assign(Object value) {
        history.add(current);
        current = value;
    }

    @Override
    public final Object getCurrent() {
        return this.current;
    }

    @Override
    public final void undo() {
        // Undo with no history throws IllegalStateException; after assign(a) and assign(b), two
        // undos return to the initial value and a third throws.
        if (!(!this.history.isEmpty())) {
            throw new IllegalStateException("empty stack".toString());
        }
        this.current = this.history.remove(this.history.size() - 1);
    }

    @Override
    public final void clear() {
        this.history.clear();
        this.current = initial;
        onReset();
    }

    public abstract void onReset();
}
