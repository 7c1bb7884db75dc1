package unnamed

import android.content.Context
import com.ralletix.App

/** The application, for code that has no context of its own. */
object AppContextProvider {
    @JvmStatic
    fun getApp(): App = App.instance

    @JvmStatic
    fun context(): Context = App.instance

    @JvmStatic
    fun get(): Context = App.instance

    @JvmStatic
    fun getContext(): Context = App.instance
}
