package unnamed

import android.hardware.biometrics.BiometricPrompt

/** A biometric prompt's callback that hands on only its two outcomes: an error, or a recognised user. */
abstract class Flow3 : BiometricPrompt.AuthenticationCallback() {
    abstract fun onError(errString: CharSequence)

    abstract fun onSuccess(result: AuthenticationResult)

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onError(errString)

    override fun onAuthenticationSucceeded(result: AuthenticationResult) = onSuccess(result)
}
