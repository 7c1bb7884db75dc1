package unnamed

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import com.ralletix.spareroomuk.R

fun PaymentsWalletOptions.displayBiometricPromptSignIn(dateUtils: DateUtils) {
    val executor = context.mainExecutor
    val prompt = BiometricPrompt.Builder(context)
        .setTitle(dateUtils.getString(R.string.biometric_authentication))
        .setSubtitle(dateUtils.getString(R.string.biometrics_explanation))
        .setNegativeButton(context.getString(android.R.string.cancel), executor) { _, _ -> }
        .build()
    prompt.authenticate(
        CancellationSignal(),
        executor,
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                connectionEvent.value = Unit
            }
        },
    )
}
