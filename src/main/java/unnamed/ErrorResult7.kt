/*
 * A ResultState that carries the ErrorMessage describing a failure.
 */
package unnamed

class ErrorResult7(
    val error: ErrorMessage,
) : ResultState
