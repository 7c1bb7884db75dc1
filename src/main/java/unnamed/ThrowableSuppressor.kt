package unnamed

open class ThrowableSuppressor() {

    // The argument is not used.
    constructor(marker: Int) : this()

    /**
     * Does nothing when the reflected addSuppressed method is unavailable.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableReflection.addSuppressedMethod?.apply {
            invoke(cause, exception)
        }
    }
}
