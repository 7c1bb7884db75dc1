/*
 * Successful biometric result carrying an email and password.
 */
package unnamed

internal data class BiometricAuthSuccess(
    val email: String,
    val password: String,
) : BiometricAuthResult()
