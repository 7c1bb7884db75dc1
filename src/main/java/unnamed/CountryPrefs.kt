package unnamed

import android.content.SharedPreferences
import com.ralletix.App

object CountryPrefs {
    /**
     * The country whose settings the app uses; App sets it on every start.
     */
    lateinit var currentCountry: Country

    /**
     * The UK site, the default region.
     */
    val defaultCountry: Country = RalleTixUkConfig()

    @JvmStatic
    fun saveCountry(country: String, commitNow: Boolean) {
        val ctx: App = App.Companion.instance
        val preferences = ctx.getSharedPreferences("country_manager", 0)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putString("country", country)
        // commit() writes synchronously and returns only when done; apply() writes in the
        // background without blocking the caller.
        if (commitNow) {
            editor.commit()
        } else {
            editor.apply()
        }
    }
}
