package unnamed

import android.view.View

/**
 * Clicks of the biometrics screen: kind 0 is the toolbar's back arrow; kind 1 a row of its list,
 * where the on and off rows store the choice ("use_biometrics" of the global settings) and tell
 * the screen it was updated.
 */
class BiometricsClickListener(val fragment: BiometricAuthFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.dismissBiometrics()
            else -> {
                val id = (AdapterItems.itemFor(view) as? BiometricsItem)?.id
                if (id != BiometricsItemId.ON && id != BiometricsItemId.OFF) return
                val handler = fragment.viewModel.sheetHandler
                (handler.state as SettingsDao).preferences.edit()
                    .putBoolean("use_biometrics", id == BiometricsItemId.ON)
                    .apply()
                handler.sendEvent(BiometricsUpdatedEvent)
            }
        }
    }
}
