/*
 * Routes each accepted value to one of six branches chosen by kind, casting target to the type
 * that branch expects, so a mismatched kind and target throws ClassCastException.
 */
package unnamed

import android.content.ContentValues
import android.net.Uri
import com.ralletix.ui.screen.RecordVideoFragment

class ResultCallback2(
    val kind: Int,
    val target: Any?
) : ValueConsumer {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as VideoRecordEvent
                val fragment = target as RecordVideoFragment
                // Passes the event and fragment to VideoRecordEventHandler, which runs through the
                // fragment's launchCoroutine.
                fragment.launchCoroutine(VideoRecordEventHandler(event, fragment, null))
            }
            1 -> {
                (target as MediaPicker).captureUri = value as Uri?
            }
            2 -> {
                val uri = value as Uri
                // Skips Uri.EMPTY; otherwise sets is_pending to 0 on that media row so it is no
                // longer pending.
                if (uri != Uri.EMPTY) {
                    val contentValues = ContentValues()
                    contentValues.put("is_pending", 0)
                    (target as MediaCaptureLauncher).host.contentResolver.update(uri, contentValues, null, null)
                }
            }
            // Target may be null, and the safe call then skips the notification.
            3 -> {
                // Level check only; nothing is logged.
                Logger.isLoggable(3, "SurfaceViewImpl")
                (target as SurfaceReleaseListener?)?.onSurfaceReleased()
            }
            4 -> {
                (target as SurfaceResultListener).onResult(value as SurfaceResult?)
            }
            else -> {
                val result = value as SurfaceResult
                val session = target as VideoEncoderSession
                // Value is discarded.
                result.surface.hashCode()
                Logger.isLoggable(3, "VideoEncoderSession")
                val activeSurface = session.activeSurface
                val surface = result.surface
                // Only the session's current surface clears it, completes the release with the
                // encoder and finishes; any other surface is released directly.
                if (surface === activeSurface) {
                    session.activeSurface = null
                    session.releasedCompleter.complete(session.encoder)
                    session.finishRelease()
                } else {
                    surface.release()
                }
            }
        }
    }
}
