package unnamed

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ralletix.spareroomuk.R

fun PaymentsWalletOptions.displayBiometricPromptSignIn(dateUtils: DateUtils) {
    val activity = context as? FragmentActivity ?: return
    val prompt = BiometricPrompt(
        activity,
        ContextCompat.getMainExecutor(activity),
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                connectionEvent.value = Unit
            }
        },
    )
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(dateUtils.getString(R.string.biometric_authentication))
        .setSubtitle(dateUtils.getString(R.string.biometrics_explanation))
        .setAllowedAuthenticators(BiometricPrompt.Authenticators.BIOMETRIC_STRONG)
        .setNegativeButtonText(activity.getString(android.R.string.cancel))
        .build()
    prompt.authenticate(info)
}
