/*
 * Base source that passes reads, timeouts and close to a wrapped source; subclasses may override
 * read and close, while timeout and toString stay fixed.
 */
package unnamed

abstract class ForwardingSource(val delegate: Source) : Source {

    override fun read(sink: Buffer, byteCount: Long): Long {

        return this.delegate.read(sink, byteCount)
    }

    final override fun timeout(): Timeout2 {

        return this.delegate.timeout()
    }

    override fun close() {
        this.delegate.close()
    }

    final override fun toString(): String {

        return this::class.java.simpleName + "(" + this.delegate + ")"
    }
}
