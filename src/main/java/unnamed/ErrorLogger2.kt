package unnamed

import com.ralletix.App

/** The application's component as the toolbar activities reach it: it sets up their injection. */
class ErrorLogger2(val app: App) {
    /** Builds the activity's generated component, through which its members are provided. */
    fun inject(activity: BaseToolbarActivity) {
        activity.generatedComponent()
    }
}
