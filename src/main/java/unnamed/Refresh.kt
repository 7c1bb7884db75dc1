package unnamed

import com.ralletix.ui.screen.SettingsFragment

internal fun SettingsFragment.refresh() = settingsViewModel.requests.post(SettingsRequest.DEFAULT)
