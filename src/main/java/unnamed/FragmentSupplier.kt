package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

typealias FragmentSupplier<T> = FragmentOwnerProducer<T>

typealias LazyOwnerSupplier<T> = LazyOwnerProducer<T>

/** The factory of a view model owned by a lazily resolved owner, else the fragment's own factory. */
class FragmentFactorySupplier(
    private val fragment: Fragment,
    private val owner: Lazy<*>,
    val kind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
