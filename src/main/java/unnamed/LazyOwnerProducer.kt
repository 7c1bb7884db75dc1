package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Reads the lazily resolved owner: kinds 4 and 6 give its store, the others its creation extras. */
class LazyOwnerProducer<T>(private val owner: Lazy<*>, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val resolved = owner.value as ViewModelStoreOwner
        return when (kind) {
            4, 6 -> resolved.viewModelStore
            else -> (resolved as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        } as T
    }
}
