package unnamed

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * The biometric prompt helper: says whether a fingerprint or face can confirm the user, and
 * carries each prompt's outcome, wrapped in a LimitedSource, in [authResult].
 */
class PaymentsWalletOptions(val context: Context) {

    val authResult = MutableLiveData<LimitedSource>()

    val connectionEvent = MutableLiveData<Unit>()

    /** The email and password each successful prompt confirms, taken once from [authResult]. */
    internal val promptState: LiveData<BiometricAuthSuccess> = MediatorLiveData<BiometricAuthSuccess>().apply {
        addSource(authResult) { source -> (source.next() as? BiometricAuthSuccess)?.let { value = it } }
    }

    fun isBiometricsAvailable(): Boolean {
        val manager = context.getSystemService(BiometricManager::class.java) ?: return false
        return manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    companion object {
        /** The factory's shared instance, read by the component before it builds a helper. */
        @JvmField
        val sharedInstance = Any()
    }
}
