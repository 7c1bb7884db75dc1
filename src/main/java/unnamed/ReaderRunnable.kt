/*
 * Reads an HTTP/2 connection's frames on the caller's thread until they run out. It then closes
 * the connection with codes that reflect how reading stopped.
 */
package unnamed

import java.io.IOException

internal class ReaderRunnable(
    val connection: Http2Connection,
    val reader: Http2Reader
) : () -> Unit {
    override fun invoke() {
        var connectionErrorCode = ErrorCode.INTERNAL_ERROR
        var errorCode = ErrorCode.INTERNAL_ERROR
        var errorException: IOException? = null
        try {
            reader.readConnectionPreface(this)
            // The loop body is empty because each frame is handled through callbacks on this
            // object. The loop ends when nextFrame returns false.
            while (reader.nextFrame(false, this)) {
            }
            connectionErrorCode = ErrorCode.NO_ERROR
            errorCode = ErrorCode.CANCEL
        } catch (e: IOException) {
            connectionErrorCode = ErrorCode.PROTOCOL_ERROR
            errorCode = ErrorCode.PROTOCOL_ERROR
            errorException = e
        } finally {
            // Runs on every exit. A non-IOException failure leaves both codes at INTERNAL_ERROR
            // with no exception attached.
            connection.close(connectionErrorCode, errorCode, errorException)
            reader.closeQuietly()
        }
    }
}
