package unnamed

import com.ralletix.model.business.filters.ValueProvider

object ViewExtensions {
    /**
     * The item whose value equals [value]; [default] when none does.
     */
    @JvmStatic
    fun <T : ValueProvider> searchItemByValue(items: Array<T>, value: String?, default: T): T =
        items.firstOrNull { it.value == value } ?: default

    /** Forgets the video upload kept for the advert [flatshareId] (its state and its file's path). */
    @JvmStatic
    fun clearVideoUploadState(context: android.content.Context, flatshareId: String?) {
        context.getSharedPreferences("VideoUpload", android.content.Context.MODE_PRIVATE).edit()
            .remove(flatshareId).remove(flatshareId + "_path").apply()
    }

    /** A dialog saying the request could not reach the server; it closes on OK. */
    @JvmStatic
    fun createErrorDialog(context: android.content.Context): android.app.Dialog =
        androidx.appcompat.app.AlertDialog.Builder(context).setTitle(com.ralletix.spareroomuk.R.string.no_connection)
            .setMessage(com.ralletix.spareroomuk.R.string.offline_message).setPositiveButton(android.R.string.ok, null).create()
}

/**
 * The item whose value equals [value]; [default] when none does.
 */
fun <T : ValueProvider> Array<T>.findByValue(value: String?, default: T): T =
    ViewExtensions.searchItemByValue(this, value, default)
