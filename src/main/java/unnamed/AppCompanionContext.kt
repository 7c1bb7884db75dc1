package unnamed

import android.content.Context
import com.ralletix.App

/** The application, as the context of code that has none of its own. */
val App.Companion.context: Context
    get() = App.instance
