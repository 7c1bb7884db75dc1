package unnamed

import android.app.Application

/** What the interests search needs beside its service: texts, the query highlighter and the error mapper. */
class InterestsHelper(
    private val app: Application,
    val highlighter: TextHighlighter,
    val errorMapper: InputHelper,
) {
    fun getString(id: Int): String = app.getString(id)
}
