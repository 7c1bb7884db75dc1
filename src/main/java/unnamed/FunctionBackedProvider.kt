package unnamed

/** Provides the value [function] gives for a key. */
class FunctionBackedProvider(private val function: Function1<String, String>) {
    fun get(key: String): String = function(key)
}
