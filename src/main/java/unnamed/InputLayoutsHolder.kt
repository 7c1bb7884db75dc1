package unnamed

/** A list row that holds input fields. */
interface InputLayoutsHolder {
    fun layouts(): InputLayouts
}
