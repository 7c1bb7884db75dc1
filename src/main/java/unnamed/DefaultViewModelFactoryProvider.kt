package unnamed

import androidx.fragment.app.Fragment as ViewModelHost
import androidx.lifecycle.HasDefaultViewModelProviderFactory as DefaultFactoryOwner
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import androidx.lifecycle.ViewModelStoreOwner as StoreOwner

/**
 * Produces the ViewModel factory for a lazily resolved store owner: the owner's own
 * default factory when it provides one, otherwise the host's default factory.
 */
class DefaultViewModelFactoryProvider(
    val host: ViewModelHost,
    val ownerProducer: Lazy<*>,
    // Every variant resolves the factory the same way.
    val variant: Int
) : () -> ViewModelFactory {
    override fun invoke(): ViewModelFactory {
        // Resolving the owner here, not at construction, lets it be created lazily; a value that
        // isn't a StoreOwner throws ClassCastException.
        val owner = ownerProducer.value as StoreOwner
        val factoryOwner = owner as? DefaultFactoryOwner
        if (factoryOwner != null) {
            val factory = factoryOwner.defaultViewModelProviderFactory
            // An owner without its own factory falls back to the host's.
            if (factory != null) {
                return factory
            }
        }
        return host.defaultViewModelProviderFactory
    }
}
