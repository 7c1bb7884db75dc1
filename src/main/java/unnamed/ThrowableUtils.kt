package unnamed

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Adds [exception] to the suppressed exceptions of this throwable, unless both are the same instance.
 */
fun Throwable.addSuppressed(exception: Throwable) {
    // Adding a throwable to itself is skipped, since the platform method rejects self-suppression.
    if (this !== exception) {
        ItemId2.strategy.addSuppressed(this, exception)
    }
}

fun Throwable.stackTraceToString(): String {
    // Writes the full trace, including causes and suppressed exceptions, into a string.
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    printStackTrace(printWriter)
    // Flush before reading so no buffered output is lost.
    printWriter.flush()
    return stringWriter.toString()
}
