package unnamed

/**
 * An exception that carries the server's error code beside its message.
 */
interface CodedException {
    val code: String
    val message: String
}
