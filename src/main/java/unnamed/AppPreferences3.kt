package unnamed

import android.content.SharedPreferences
import com.ralletix.App

/** The app-wide preferences ("global_settings"), opened on first use. */
object AppPreferences3 {

    @JvmField
    val sharedPreferences: Lazy<SharedPreferences> = lazy { App.instance.getSharedPreferences("global_settings", 0) }
}
