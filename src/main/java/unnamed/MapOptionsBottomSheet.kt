package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.ralletix.ui.screen.SettingsFragment

/**
 * The settings' map options page (AdvertFormFields.mapOptionsPage), over the settings that open it: a pin
 * setting and a map type picked, Save stores them in the user's preferences (UserPreferencesStore.saveMapSettings,
 * which has the settings rebuild their Map options row), tells the settings (MapOptionsUpdated) and closes the
 * page, as Close does without saving.
 */
class MapOptionsBottomSheet : BaseBottomSheetFragment() {
    private val settingsResults: EventChannel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val settingsHandler = (requireParentFragment() as SettingsFragment).settingsListViewModel.settingsHelper
        val preferences = settingsHandler.store as UserPreferencesStore
        val pageBuilder = (settingsHandler.helper as SettingsBuilder).mapBuilder
        return ComposeView(requireContext()).apply {
            setContent {
                var settings by rememberSaveable { mutableStateOf(preferences.loadMapSettings()) }
                val onClick: (Any?) -> Unit = { item ->
                    when (val action = (item as? ActivityResult)?.data) {
                        is PinSettingSelected -> settings = settings.copy(pinsFormat = action.format)
                        is MapTypeSelected -> settings = settings.copy(type = action.type)
                        SaveMapOptions -> {
                            preferences.saveMapSettings(settings)
                            settingsResults.send(MapOptionsUpdated)
                            dismiss()
                        }
                        CloseMapOptions -> dismiss()
                    }
                }
                val params = ComposeParams(onClick, null, null, null, null, null, null, null, null, null)
                ScreenRenderer.Content(pageBuilder.mapOptionsPage(settings, false), params, Modifier)
            }
        }
    }
}
