package unnamed

import android.app.Application

/** Builds the texts of the post advert sheet from the app's strings. */
class PostAdvertSheetBuilder(private val app: Application) {
    fun getString(id: Int, vararg args: Any?): String = app.getString(id, *args)
}
