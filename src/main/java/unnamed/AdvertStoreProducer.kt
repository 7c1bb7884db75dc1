package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** For a view model of [owner]: even kinds give the owner's store, odd kinds its default creation extras. */
class AdvertStoreProducer(private val owner: Lazy<ViewModelStoreOwner>, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val resolved = owner.value
        return if (kind % 2 == 0) {
            resolved.viewModelStore
        } else {
            (resolved as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
