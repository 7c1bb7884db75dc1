/*
 * A successful Result3 holding a Label2, printed as Success.
 */
package unnamed

data class SuccessResult7(
    val label: Label2
) : Result3() {

    override fun toString(): String = "Success(label=$label)"
}
