package unnamed

/** The date helper of the app the feature manager serves (read as the in-app products repository's dateUtils). */
val FeatureManager.dateUtils: DateUtils
    get() = DateUtils(application)
