package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The producers of an activity-scoped view model (`by activityViewModels()`): the activity's store,
 * creation extras and factory, picked by the type asked for; asked for an owner, the fragment itself
 * (the default owner of `by viewModels()`).
 */
inline fun <reified T> FragmentLambda(kind: Int, fragment: Fragment): () -> T = {
    when (T::class) {
        ViewModelStore::class -> fragment.requireActivity().viewModelStore
        CreationExtras::class -> fragment.requireActivity().defaultViewModelCreationExtras
        ViewModelProvider.Factory::class -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    } as T
}

inline fun <reified T> HostFragmentLambda(kind: Int, fragment: Fragment): () -> T = FragmentLambda(kind, fragment)

/**
 * The producers of a view model kept in a lazily resolved owner (`by viewModels(ownerProducer)`):
 * the owner's store and creation extras, picked by the type asked for.
 */
inline fun <reified T> LazyOwnerLambda(owner: Lazy<ViewModelStoreOwner>, kind: Int): () -> T = {
    val o = owner.value
    when (T::class) {
        ViewModelStore::class -> o.viewModelStore
        else -> (o as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    } as T
}

inline fun <reified T> OwnerLambda(owner: Lazy<ViewModelStoreOwner>, kind: Int): () -> T = LazyOwnerLambda(owner, kind)

/** The factory of a view model kept in a lazily resolved owner: the owner's, else the fragment's. */
fun FactoryLambda(fragment: Fragment, owner: Lazy<ViewModelStoreOwner>, kind: Int): () -> ViewModelProvider.Factory = {
    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}

fun ExtrasLambda(fragment: Fragment, owner: Lazy<ViewModelStoreOwner>, kind: Int): () -> ViewModelProvider.Factory =
    FactoryLambda(fragment, owner, kind)

/** The owner producer handed to a lazy: it asks the given producer for the owner. */
fun OwnerProducerLambda(producer: () -> ViewModelStoreOwner, kind: Int): () -> ViewModelStoreOwner = { producer() }

fun ProducerWrapper(producer: () -> ViewModelStoreOwner, kind: Int): () -> ViewModelStoreOwner = { producer() }

fun OwnerProducer(producer: () -> ViewModelStoreOwner, kind: Int): () -> ViewModelStoreOwner = { producer() }
