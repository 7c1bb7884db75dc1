package unnamed

import androidx.lifecycle.ViewModelStoreOwner

/** The owner a fragment's view model resolves from, read once from [ownerProducer]. */
class AdvertOwnerProducer(val kind: Int, private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
