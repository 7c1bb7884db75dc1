/*
 * ReadResult variant that holds the Throwable a failed read produced.
 */
package unnamed

class ReadFailure(val readException: Throwable) : ReadResult()
