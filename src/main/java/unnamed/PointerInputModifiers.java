/*
 * Chains a SuspendPointerInputElement, keyed by key and running block, onto a modifier;
 * DEFAULT_INPUT is a Listing over EmptyList with a null second argument.
 */
package unnamed;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import kotlin.jvm.functions.Function2;

public abstract class PointerInputModifiers {
    public static final Listing DEFAULT_INPUT = new Listing(EmptyList.INSTANCE, null);

    public static final Modifier pointerInput(Modifier modifier, Object key, Function2 block) {
        return modifier.then(new SuspendPointerInputElement(key, null, block, 6));
    }
}
