/*
 * An ErrorResult implementation that carries only a message string.
 */
package unnamed

class ErrorResult4 constructor(
    val message: String
) : ErrorResult
