package unnamed

/** Makes values by running [function] on the key it is given. */
class FunctionBackedFactory(private val function: Function1<String, String>) {
    fun create(key: String): String = function(key)
}
