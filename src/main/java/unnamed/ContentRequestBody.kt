/*
 * Adapts four kinds of upload content to an OkHttp RequestBody: a content Uri, a File, a wrapped
 * RequestBody, or an in-memory ByteString. The mode set at construction decides how source and
 * location are cast in contentLength, contentType and writeTo. Each mode must therefore be built
 * with the matching value types, or those casts throw ClassCastException.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import com.ralletix.App
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString
import okio.source

// [mode] selects the body variant; [source] and [location] hold that variant's values
class ContentRequestBody(
    @JvmField val source: Any?,
    @JvmField val mode: Int,
    @JvmField val location: Any?,
) : RequestBody() {

    /**
     * Builds the Uri mode: the resolver is stored as source and the Uri as location.
     */
    constructor(contentResolver: ContentResolver, uri: Uri) : this(contentResolver, CONTENT_URI, uri)

    override fun contentLength(): Long =
        when (mode) {
            CONTENT_COMPATIBLE -> (source as RequestBody).contentLength()
            // The size is the descriptor's statSize, read through the app-wide resolver rather
            // than source; a null descriptor gives 0.
            CONTENT_URI -> App.context.contentResolver.openFileDescriptor(location as Uri, "r")?.use {
                it.statSize
            } ?: 0L
            CONTENT_FILE -> (location as File).length()
            else -> (location as ByteString).size.toLong()
        }

    override fun contentType(): MediaType? =
        when (mode) {
            // Uri content always reports the wildcard type.
            CONTENT_URI -> ALL_MIME.toMediaType()
            CONTENT_FILE -> source as MediaType?
            CONTENT_COMPATIBLE -> location as MediaType?
            else -> source as MediaType?
        }

    override fun writeTo(sink: BufferedSink) {
        when (mode) {
            CONTENT_COMPATIBLE -> {
                (source as RequestBody).writeTo(sink)
            }
            // The whole stream is copied and then closed by use; a null stream from
            // openInputStream throws NullPointerException through the !! operator.
            CONTENT_URI -> {
                (source as ContentResolver).openInputStream(location as Uri)!!.source().use {
                    sink.writeAll(it)
                }
            }
            CONTENT_FILE -> {
                (location as File).source().use {
                    sink.writeAll(it)
                }
            }
            else -> sink.write(location as ByteString)
        }
    }

    companion object {
        private const val CONTENT_URI = 0
        private const val CONTENT_FILE = 1
        private const val CONTENT_COMPATIBLE = 2
        private const val ALL_MIME = "*/*"
    }
}
