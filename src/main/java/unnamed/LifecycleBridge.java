/*
 * Registers this node with the bridge's registry on start and unregisters it on stop; bridge must
 * be set before onStart.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class LifecycleBridge extends Modifier.Node implements LifecycleListener {
    public TextChangeCallback bridge;

    @Override
    public final void onStart() {
        this.bridge.registry.register(this);
    }

    @Override
    public final void onStop() {
        this.bridge.registry.unregister(this);
    }
}
