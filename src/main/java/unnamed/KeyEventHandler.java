/*
 * Key-input node that wraps key-down and key-up events in a KeyEventWrapper and hands them to
 * optional callbacks. It reports whether the callback handled the event.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventHandler extends NodeBase implements KeyInputNode {
    public Function1 keyDownCallback;
    public Function1 keyUpCallback;

    @Override
    public final boolean dispatchKeyDown(KeyEvent event) {
        Function1 function1 = this.keyDownCallback;
        // With no callback set, the event is reported as not handled (false).
        return function1 != null ? ((Boolean) function1.invoke(new KeyEventWrapper(event))).booleanValue() : false;
    }

    @Override
    public final boolean dispatchKeyUp(KeyEvent event) {
        Function1 function1 = this.keyUpCallback;
        return function1 != null ? ((Boolean) function1.invoke(new KeyEventWrapper(event))).booleanValue() : false;
    }
}
