/*
 * Loads an image from a url through a ConfigReader stream and decodes it into a Bitmap, returning
 * null instead of throwing. Any failure is reported with the url before null is returned.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class BitmapLoader(
  val errorReporter: ErrorReporter,
  val workContext: CoroutineContext,
) {

  constructor(
    errorReporter: ReportingErrorReporter,
    workContext: CoroutineContext,
  ) : this(errorReporter as ErrorReporter, workContext)

  suspend fun loadBitmap(url: String): Bitmap? = try {
    val reader = ConfigReader(url, errorReporter, workContext)
    withContext(workContext) {
      // Reading runs on workContext; use closes the stream afterwards, and a null stream yields a
      // null bitmap.
      reader.read()
    }.use { stream ->
      stream?.let { BitmapFactory.decodeStream(it) }
    }
  } catch (exception: Throwable) {
    (errorReporter as ReportingErrorReporter).reportError(
      RuntimeException("Could not get bitmap from url: $url.", exception),
    )
    null
  }
}
