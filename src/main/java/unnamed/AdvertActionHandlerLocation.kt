package unnamed

import com.ralletix.App

/** The app's current activity holder, which the location requests start from. */
val AdvertActionHandler.activityTracker: AppDependencies
    get() = App.instance.config

/** The strings of the location messages. */
val AdvertActionHandler.strings: AppStrings
    get() = StringProvider(application)
