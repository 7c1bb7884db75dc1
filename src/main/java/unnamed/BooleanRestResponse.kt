package unnamed

data class BooleanRestResponse(
    @Tl0
    @eZ1("success")
    private var successField: Int,
) {
    /**
     * Only a value of exactly 1 counts as success; 0, 2 and negative values are all failure.
     */
    fun isSuccess(): Boolean = successField == 1
}
