package unnamed

/**
 * The binding's own bookkeeping for its kinds 11, 13, 14 and 29 and its empty record: the library
 * classes the first commit named here are not public, so these keep only what the kinds read.
 */

/** The shared provider kind 11 starts from. */
object StandardProviders {
    @JvmField
    val instance: Any = Any()
}

/** A value kind 13 holds, read and replaced under its own lock. */
class LockedValue<T>(private var value: T) {
    @Synchronized
    fun get(): T = value

    @Synchronized
    fun set(newValue: T) {
        value = newValue
    }
}

/** The provider kind 13 answers with. */
object Providers {
    @JvmField
    val DEFAULT: Any = Any()
}

/** A reference to the component kind 14 is built for. */
interface ComponentRef

/** Hands out the service of a type registered under it (kind 29 asks for its ServiceApi). */
class ServiceLocator {
    private val services = HashMap<Class<*>, Any>()

    @Synchronized
    fun register(type: Class<*>, service: Any) {
        services[type] = service
    }

    @Synchronized
    fun get(type: Class<*>): Any? = services[type]

    companion object {
        @JvmField
        val instance = ServiceLocator()
    }
}

/** The binding's empty record: three counts and two flags, all unset. */
data class StateRecord2(
    val first: Int,
    val second: Int,
    val third: Int,
    val firstSet: Boolean,
    val secondSet: Boolean,
)
