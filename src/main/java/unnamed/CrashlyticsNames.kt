package unnamed

// Firebase Crashlytics classes the search list repository's crash-reporting kinds use, under the
// names the repository calls them by.

typealias AppData = com.google.firebase.crashlytics.internal.common.AppData

typealias SettingsController = com.google.firebase.crashlytics.internal.settings.SettingsController

typealias LogFileHolder = com.google.firebase.crashlytics.internal.metadata.LogFileManager

typealias IdManager = com.google.firebase.crashlytics.internal.common.IdManager
