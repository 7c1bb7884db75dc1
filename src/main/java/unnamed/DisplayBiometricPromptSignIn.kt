/*
 * Reads the saved login and, only when both email and password are present, shows a biometric
 * prompt on the main executor. The callback gets the credentials it will sign in with.
 */
package unnamed

import android.app.Application
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.spareroomuk.R

/** Asks for a fingerprint or face to sign in with the saved login; the outcome reaches [PaymentsWalletOptions.authResult]. */
fun PaymentsWalletOptions.displayBiometricPromptSignIn(dateUtils: DateUtils) {
    val (email, password) = CredentialsDao(context.applicationContext as Application).storedCredentials()
    // Without a full saved login there is nothing to sign in with, so no prompt appears.
    if (email == null || password == null) return
    val executor = context.mainExecutor
    val prompt = BiometricPrompt.Builder(context)
        .setTitle(dateUtils.getString(R.string.biometric_authentication))
        .setSubtitle(dateUtils.getString(R.string.biometrics_explanation))
        .setNegativeButton(context.getString(android.R.string.cancel), executor) { _, _ -> }
        .build()
    // The CancellationSignal is not kept, so nothing here can cancel the prompt.
    prompt.authenticate(CancellationSignal(), executor, AuthCallback(this, email, password))
}
