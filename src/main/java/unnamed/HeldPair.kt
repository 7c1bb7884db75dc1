package unnamed

/** Two values held until released. */
class HeldPair {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
}
