package unnamed

/**
 * A [Sink] which forwards calls to another.
 */
abstract class ForwardingSink(
  /** [Sink] to which this instance is delegating. */
  val delegate: Sink
) : Sink {

  override fun write(source: Buffer, byteCount: Long) = delegate.write(source, byteCount)

  override fun flush() = delegate.flush()

  /**
   * Final, so a subclass cannot give its timeout apart from the delegate's.
   */
  final override fun timeout(): Timeout = delegate.timeout()

  override fun close() = delegate.close()

  /**
   * Final; prints the subclass name with the delegate, for example "Foo(delegate)".
   */
  final override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
