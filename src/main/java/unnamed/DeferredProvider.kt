package unnamed

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

/**
 * A component that may arrive later: callers get [delegate] once it is provided, and a handler
 * waiting for it ([handler]) is told then. [NOT_SET] marks a delegate not provided yet.
 */
class DeferredProvider<T>(
    @JvmField var handler: Deferred.DeferredHandler<T>?,
    @JvmField var delegate: Provider<T>,
) {
    companion object {
        @JvmField val NOT_SET: Provider<Any?> = Provider { null }
    }
}

/** A set of components filled as their providers arrive: providers queue in [providers] until [actualSet] exists. */
class LazyProviderSet {
    @JvmField val providers: MutableSet<Provider<*>> = HashSet()
    @JvmField var actualSet: MutableSet<Any?>? = null
}
