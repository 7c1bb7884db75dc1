/*
 * Lifecycle-bound registration of a state handle under a key. attach registers the handle's
 * registry and starts observing the lifecycle, and a destroy event detaches it.
 */
package unnamed

import java.io.Closeable

class RegistryAttachment(val key: String, val handle: StateHandle) :
        LifecycleListener, Closeable {
    var attached: Boolean = false

    fun attach(registry: StateRegistry, lifecycle: ObservedLifecycle) {
        // Kotlin's error throws IllegalStateException, so a second attach fails and nothing is
        // registered twice.
        if (attached) return error("Already attached to lifecycleOwner")
        attached = true
        lifecycle.addObserver(this)
        val provider = handle.registry
        registry.register(key, provider)
    }

    /**
     * This does nothing.
     */
    override fun close() {
    }

    override fun onStateChanged(source: LifecycleHolder, event: LifecycleEvent) {
        if (event == LifecycleEvent.ON_DESTROY) {
            // Resetting the flag lets the object be attached again after the lifecycle is
            // destroyed.
            attached = false
            source.lifecycle.removeObserver(this)
        }
    }
}
