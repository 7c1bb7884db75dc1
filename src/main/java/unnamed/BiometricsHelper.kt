/*
 * Wraps the platform BiometricPrompt: isAvailable checks for strong biometrics, and authenticate
 * shows a prompt over the fragment's activity. Each prompt callback becomes one status on status:
 * Success for a match, Fail for an attempt that didn't match, and Failure for an error, with its
 * message wrapped in an exception.
 */
package unnamed

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralletix.spareroomuk.R
import javax.inject.Inject

/** Asks the user to confirm who they are with a fingerprint or face, and reports the outcome in [status]. */
class BiometricsHelper @Inject constructor(private val context: Context) {

    sealed class BiometricsStatus {
        object Success : BiometricsStatus()
        object Fail : BiometricsStatus()
        data class Failure(val throwable: Throwable) : BiometricsStatus()
    }

    val status = LiveEvent<BiometricsStatus>()

    fun isAvailable(): Boolean {
        // With no BiometricManager service, nothing is available; BIOMETRIC_STRONG leaves out
        // weaker sensors, and canAuthenticate with an authenticator argument needs API 30.
        val manager = context.getSystemService(BiometricManager::class.java) ?: return false
        return manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun authenticate(fragment: Fragment) {
        val activity = fragment.requireActivity()
        val executor = ContextCompat.getMainExecutor(activity)
        val prompt = BiometricPrompt.Builder(activity)
            .setTitle(activity.getString(R.string.biometric_authentication))
            .setNegativeButton(activity.getString(android.R.string.cancel), executor) { _, _ -> }
            .build()
        // Callbacks run on the main executor, so status.setValue is called on the main thread.
        prompt.authenticate(CancellationSignal(), executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                status.setValue(BiometricsStatus.Success)
            }

            // Fires for each biometric that doesn't match while the prompt stays up, so later
            // events can follow it.
            override fun onAuthenticationFailed() {
                status.setValue(BiometricsStatus.Fail)
            }

            // Covers user cancellation and hardware errors; errorCode is not kept, and only
            // errString becomes the message.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                status.setValue(BiometricsStatus.Failure(Exception(errString?.toString())))
            }
        })
    }
}
