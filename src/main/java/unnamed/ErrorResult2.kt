/*
 * A ResultBase subtype that holds a single Throwable, fixed at construction.
 */
package unnamed

class ErrorResult2(
    val throwable: Throwable
) : ResultBase()
