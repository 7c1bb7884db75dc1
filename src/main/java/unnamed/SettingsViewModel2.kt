package unnamed

/** The activity-shared view model that passes one-off events between screens (id 52 in ViewModelIds). */
typealias SettingsViewModel2 = AppEventBridge
