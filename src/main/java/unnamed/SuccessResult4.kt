/*
 * Result2 carrying the saved notes; toString prints it as Success(notes=...).
 */
package unnamed

data class SuccessResult4(val notes: String) : Result2() {
    override fun toString(): String = "Success(notes=$notes)"
}
