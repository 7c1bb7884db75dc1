package unnamed

/** Gives the value FlagProvider's kind stands for. */
interface FlagSupplier {
    fun get(): Any?
}
