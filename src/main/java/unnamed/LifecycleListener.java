/*
 * Modifier element that receives onEvent with a draw scope; onReset does nothing by default.
 */
package unnamed;

public interface LifecycleListener extends ModifierElement {
    void onEvent(DelegatingDrawScope scope);

    default void onReset() {
    }
}
