/*
 * Runs one of five settings actions, chosen by stage, and applies the enabled flag to the target
 * cast to that stage's type; a target of the wrong type throws ClassCastException. Stage 0 saves
 * use_biometrics to global_settings, updates remember-me, emits BiometricsUpdatedEvent and returns
 * SettingSaved. Stages 1 and 2 set a checked flag and return a rebuilt state.
 */
package unnamed

import com.ralletix.App

class BiometricSettingContinuation(
    private val stage: Int,
    private val target: BaseViewModel,
    private val enabled: Boolean,
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return when (stage) {
            0 -> {
                val sheet = target as FooterItem
                val ticker = sheet.ticker as AppScope
                val sharedPreferences = App.getInstance().getSharedPreferences("global_settings", 0)
                val editor = sharedPreferences.edit()
                editor.putBoolean("use_biometrics", enabled)
                // commit writes synchronously, so the preference is stored before the other
                // updates run.
                editor.commit()
                ticker.settings.setRememberMe(enabled)
                sheet.emit(BiometricsUpdatedEvent)
                SettingSaved
            }
            1 -> {
                val gp = target as GeneralProperties
                gp.closeReason.checked = enabled
                gp.createState()
            }
            2 -> {
                val fp = target as FeaturedPropertiesTransformer
                fp.category.checked = enabled
                fp.createState()
            }
            3 -> {
                (target as RectBottomDecoration).privateProgressUpdateBatch(enabled)
            }
            else -> {
                val rp = target as SectionInfo
                // Any exception is returned inside a Result rather than thrown.
                runCatching { rp.processBlockedNearbyMatchesAnswer(enabled) }
            }
        }
    }
}
