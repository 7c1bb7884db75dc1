package unnamed

import kotlin.coroutines.CoroutineContext

/** How the session screen was launched. */
class LaunchConfig

/** Provides the session work's coroutine context for [adapter] (kind 1). */
class InstanceFactory(val adapter: ApiAdapter, val kind: Int) : javax.inject.Provider<Any> {
    override fun get(): Any = WorkContext.DEFAULT
}

/** Hands out what [factory] provides; [kind] is the binding it stands for. */
class ProviderAdapter(private val factory: javax.inject.Provider<out Any>, val kind: Int) : javax.inject.Provider<Any> {
    override fun get(): Any = factory.get()
}

/** The dependencies a component uses when none is given. */
object DaggerChecks {
    @JvmField
    val defaultDependency: CoroutineContext = WorkContext.DEFAULT
}

/** Provides the session's event reporter from [module]. */
class DependencyFactory(val module: AppModule, val dependency: CoroutineContext, val kind: Int) : javax.inject.Provider<Any> {
    override fun get(): Any = object : EventReporter {}
}
