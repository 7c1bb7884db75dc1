package unnamed

/**
 * The label is read from the JSON "data" field.
 */
data class SingleLabelRestResponse(

    @Exposed
    @eZ1("data")
    private val label: Label2

) {
    val label2 get() = label
}
