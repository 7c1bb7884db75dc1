package unnamed

/** A biometric sign-in the prompt refused or the user cancelled. */
internal object BiometricAuthError : BiometricAuthResult()
