package unnamed

/** The result of a block that has nothing to answer. */
class NoOpResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE = NoOpResult()
    }
}
