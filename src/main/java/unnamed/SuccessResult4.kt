package unnamed

data class SuccessResult(val notes: String) : Result() {
    /**
     * Keeps the "Success" label rather than the class name.
     */
    override fun toString(): String = "Success(notes=$notes)"
}
