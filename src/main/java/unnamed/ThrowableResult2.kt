/*
 * PasswordBase result that carries a Throwable fixed at construction.
 */
package unnamed

class ThrowableResult2(error: Throwable) : PasswordBase() {
    val error: Throwable = error
}
