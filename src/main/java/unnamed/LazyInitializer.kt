package unnamed

/**
 * The initializer of a lazy value of [target]; [kind] 3 builds the remote config store of a
 * RemoteConfigReader.
 */
class LazyInitializer(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> RemoteConfigStore()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
