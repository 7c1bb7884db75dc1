/*
 * Runs the stored callback on the draw scope, then calls drawNodes on that same scope.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ActionHandler2 extends ModifierNodeBase implements LifecycleListener {
    /**
     * Receives the scope in onEvent before drawNodes runs, so whatever it does happens first.
     */
    public Function1 callback;

    @Override
    public final void onEvent(DelegatingDrawScope delegatingDrawScope) {
        callback.invoke(delegatingDrawScope);
        delegatingDrawScope.drawNodes();
    }
}
