package com.ralletix.ui.screen.legacy

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.ralletix.model.business.PriceFormat
import com.ralletix.model.business.Session
import com.ralletix.ui.screen.InterestsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.PreferenceRepository
import unnamed.SettingsDao
import unnamed.UserRepository

// The settings screen's own classes whose names stand for other classes in unnamed (SettingsFragment
// finds these in its package).

/**
 * How a settings request went: onSuccess with its result, onStart when it could not start (no
 * connection), onRetry when it failed on the way and may be tried again, onError with the message
 * of any other failure.
 */
interface TaskCallback {
    fun onStart()
    fun onRetry()
    fun onError(error: String?)
    fun onSuccess(result: Any?)
}

/**
 * The settings screen's local choices: the price format of the user's preferences and whether
 * biometric sign-in is on (the app's settings), collected in [scope] and saved as they change.
 */
class SettingsViewModel(
    val userRepository: UserRepository?,
    private val preferenceRepository: PreferenceRepository,
    private val scope: CoroutineScope,
) {
    private val biometricsPreferences = SettingsDao(preferenceRepository.application).preferences
    private val priceFormat = MutableStateFlow(preferenceRepository.store.loadPriceFormat())
    private val biometrics = MutableStateFlow(biometricsPreferences.getBoolean(KEY_USE_BIOMETRICS, true))

    fun collectPriceFormat(observer: FlowCollector<PriceFormat>) {
        scope.launch { priceFormat.collect(observer) }
    }

    fun collectBiometrics(observer: FlowCollector<Boolean>) {
        scope.launch { biometrics.collect(observer) }
    }

    fun savePriceFormat(format: PriceFormat) {
        preferenceRepository.store.userPreferences().edit().putString("price_format", format.format).apply()
        priceFormat.value = format
    }

    fun saveBiometricsEnabled(enabled: Boolean) {
        biometricsPreferences.edit().putBoolean(KEY_USE_BIOMETRICS, enabled).apply()
        biometrics.value = enabled
    }

    private companion object {
        const val KEY_USE_BIOMETRICS = "use_biometrics"
    }
}

/** The biometrics row: turns biometric sign-in over. */
class BiometricsClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.updateBiometrics(!fragment.biometricsButton.binding.checkbox.isChecked)
}

/** The interests button: opens the interests screen. */
class InterestsClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.startActivity(Intent(fragment.requireContext(), InterestsActivity::class.java))
}

/** Shows the name and email of the session as it changes. */
class SessionObserver(private val fragment: SettingsFragment) : Observer<Session?> {
    override fun onChanged(value: Session?) {
        val session = value ?: return
        if (fragment.firstName == null && fragment.lastName == null) {
            fragment.nameView.text = "${session.user.firstName} ${session.user.lastName}"
        }
        if (fragment.pendingEmail == null) fragment.emailView.text = session.email
    }
}
