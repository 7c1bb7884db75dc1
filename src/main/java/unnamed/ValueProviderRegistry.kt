package unnamed

/** Value providers registered under each key, whose values are saved with the state. */
interface ValueProviderRegistry {
    val providers: MutableMap<String, MutableList<Any?>>
}
