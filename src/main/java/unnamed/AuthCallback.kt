/*
 * Forwards biometric prompt outcomes to the owner's authResult: any error posts
 * BiometricAuthError, and success posts BiometricAuthSuccess carrying label and value.
 */
package unnamed

class AuthCallback(
    val owner: PaymentsWalletOptions,
    val label: String,
    val value: String,
) : Flow3() {
    override fun onError(errString: CharSequence) {
        this.owner.authResult.setValue(LimitedSource(1, BiometricAuthError))
    }

    override fun onSuccess(result: AuthenticationResult) {
        this.owner.authResult.setValue(LimitedSource(1, BiometricAuthSuccess(label, value)))
    }
}
