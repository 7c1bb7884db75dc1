package unnamed

import dagger.internal.DoubleCheck

object ProviderCaches {
    /**
     * The binding [id] of [module]'s provider switch, built by the first get() and kept for every
     * later one.
     */
    @JvmStatic
    fun cached(module: AppModule, id: Int): Provider2 {
        val cache = DoubleCheck.provider(dagger.internal.Provider { ServiceProvider(module, id).get() })
        return object : Provider2 {
            override fun get(): Any? = cache.get()
        }
    }
}
