package unnamed

/** One step of a data-class hash: adds the flag's hash to [hash] and multiplies by [factor]. */
object HashMixer {
    @JvmStatic
    fun mix(hash: Int, factor: Int, flag: Boolean): Int = (hash + flag.hashCode()) * factor
}
