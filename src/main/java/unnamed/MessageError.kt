/*
 * An Action carrying an error message and an optional code.
 */
package unnamed

class MessageError(
    val code: String?,

    val message: String
) : Action()
