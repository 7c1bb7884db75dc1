package unnamed

/**
 * Outcome of a biometric sign-in.
 */
internal abstract class BiometricAuthResult
