/*
 * Wraps a Throwable in Failure, and rethrows the wrapped exception when given a Failure.
 */
package unnamed

fun createFailure(exception: Throwable): Failure = Failure(exception)

fun throwOnFailure(value: Any?) {
    if (value is Failure) throw value.exception
}
