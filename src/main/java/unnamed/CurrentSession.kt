package unnamed

import com.ralletix.App
import com.ralletix.model.business.User

/** The signed-in user of the app's session; a blank, unpaid user when no one is signed in. */
object CurrentSession {
    val user: User
        get() = sessionManager().user ?: User("", "", "", "", "", "")

    private fun sessionManager(): SessionManager =
        AppModule.provideRequestClientProvider(App.instance.generatedComponent() as AppModule).get() as SessionManager
}
