package unnamed

import android.app.Application

/** Builds the texts of the advert photos screen from the app's strings. */
class AdvertPhotosBuilder(private val app: Application) {
    fun getString(id: Int, vararg args: Any?): String = app.getString(id, *args)
}
