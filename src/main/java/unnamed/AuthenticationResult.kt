/*
 * Names the platform biometric prompt's authentication result type in this package.
 */
package unnamed

typealias AuthenticationResult = android.hardware.biometrics.BiometricPrompt.AuthenticationResult
