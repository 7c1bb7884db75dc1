package unnamed

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

/**
 * Builds a string key for a [Uri].
 */
class UriCacheKeyFactory : TextFormatter {
    /**
     * Resource URIs get the night-mode bits appended, so the same URI yields different keys in
     * light and dark mode.
     */
    override fun format(data: Any, options: ImageOptions): String {
        val uri: Uri = data as Uri
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // resource URIs also carry the night-mode bits, so each UI mode gets its own key
            uri.toString() + "-" + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else uri.toString()
    }
}
