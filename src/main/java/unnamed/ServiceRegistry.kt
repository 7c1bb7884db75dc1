package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The process-wide registry of components, each created once on first request. */
class ServiceRegistry {
    private val components = ConcurrentHashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: Class<T>): T =
        components.getOrPut(type) { type.getDeclaredConstructor().newInstance() } as T

    companion object {
        @JvmStatic
        val shared = ServiceRegistry()
    }
}

/** The component holding the shared services' state. */
class ServiceComponent
