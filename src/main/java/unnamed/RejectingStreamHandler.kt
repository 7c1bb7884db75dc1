/*
 * Closes each stream passed to rejectStream with REFUSED_STREAM and no message.
 */
package unnamed

class RejectingStreamHandler : StreamListener() {
    override fun rejectStream(stream: IncomingStream) {
        stream.close(ErrorCode.REFUSED_STREAM, null)
    }
}
