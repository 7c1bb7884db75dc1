/*
 * Builds a value from the wrapped provider according to kind. Kinds 0–3 and 5 and above wrap the
 * provided value in a new object on each get, and kind 4 returns the value itself, throwing if it
 * is null.
 */
package unnamed

import android.content.Context

@Suppress("UNCHECKED_CAST")
class ProviderFactory(val provider: DependencyProvider, val kind: Int) : Provider2 {

    override fun get(): Any = when (kind) {
        0 -> AppPackageName((provider.get() as Context).packageName)
        // DoubleCheck.lazy defers the wrapped provider's get until first use, then reuses that
        // value.
        1 -> LazyRegistryHolder(8, dagger.internal.DoubleCheck.lazy(dagger.internal.Providers.asDaggerProvider(provider as javax.inject.Provider<Any>)))
        2 -> FunctionBackedFactory(provider.get() as Function1<String, String>)
        3 -> ContextBackedFactory(provider.get() as Context)
        4 -> provider.get()!!
        else -> FunctionBackedProvider(provider.get() as Function1<String, String>)
    }
}
