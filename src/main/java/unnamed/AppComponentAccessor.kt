package unnamed

import com.ralletix.App

/** The app's dependency component, built on first use. */
val App.appComponent: AppModule get() = generatedComponent() as AppModule
