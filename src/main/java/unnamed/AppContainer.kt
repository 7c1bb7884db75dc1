package unnamed

import com.ralletix.App

/** The app's services, as the legacy screens reach them: made by the app's component. */
class AppContainer private constructor(private val module: AppModule) {

    /** The places service (areas, postcodes). */
    fun getService(): LocationRestService = module.createLocationService()

    companion object {
        fun getInstance(): AppContainer = AppContainer(App.instance.generatedComponent() as AppModule)
    }
}
