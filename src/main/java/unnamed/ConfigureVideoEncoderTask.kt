/*
 * Builds a video encoder for an encoder session and connects its input surface to a completer; it
 * also reacts to a failed settings check by starting the check's resolution intent. The four
 * untyped fields are cast differently on each path. When configuring, they are the session, the
 * video config, the encoder options and the source info. On failure, target is an Activity and
 * primary and secondary are the observers for a started resolution and for an unresolved failure.
 * code is handed to the settings supplier in one path and used as the activity request code in the
 * other.
 */
package unnamed

import android.app.Activity
import android.content.IntentSender

import androidx.camera.video.internal.encoder.InvalidConfigException

import com.google.android.gms.common.api.ResolvableApiException

import java.util.concurrent.RejectedExecutionException

// Shared by two callbacks: video encoder configuration and resolution of a failed settings check
class ConfigureVideoEncoderTask(
    val code: Int,
    val host: Any?,
    val target: Any?,
    val primary: Any?,
    val secondary: Any?
) : CompleterTask, FailureListener {

    override fun attachCompleter(completer: Completer): Any {
        val session = host as EncoderSession
        val config = target as VideoConfig
        val options = primary as EncoderOptions
        val sourceInfo = secondary as VideoSourceInfo
        val encoderSpec = EncoderSpecFactory.create(sourceInfo, config.dynamicRange, options)
        val source = sourceInfo.profile
        val encoderProfile = encoderSpec.encoderProfile
        // An encoder profile in the spec selects the profile-based settings supplier; otherwise
        // the default supplier builds settings from resolution, dynamic range and frame rate
        // alone.
        val params = (if (encoderProfile != null) {
            ProfileEncoderSettingsSupplier(
                encoderSpec.mimeType,
                code,
                source,
                config.resolution,
                encoderProfile,
                config.dynamicRange,
                config.frameRateRange
            )
        } else {
            DefaultEncoderSettingsSupplier(
                encoderSpec.mimeType,
                code,
                source,
                config.resolution,
                config.dynamicRange,
                config.frameRateRange
            )
        }).get() as EncoderSettings
        try {
            // The encoder is stored on the session before its input type is checked, so the
            // session holds it even when the completer is then failed.
            val encoder = VideoEncoder(session.executor, params).apply {
                session.encoder = this
            }
            if (encoder.input is SurfaceInput) {
                val surfaceInput = encoder.input as SurfaceInput
                val executor = session.callbackExecutor
                val callback = EncoderCallback(session, completer, config, 14)
                // The callback and executor are installed and the current surface is read under
                // the input's lock, so all three steps happen while the lock is held.
                val surface = synchronized(
                    surfaceInput.lock
                ) {
                    surfaceInput.callback = callback
                    surfaceInput.executor = executor
                    surfaceInput.surface
                }
                // If the input already has a surface, the callback gets it right away on the
                // callback executor; otherwise the input is left to deliver it later through the
                // installed callback.
                if (surface != null) {
                    try {
                        executor.execute(SurfaceCallbackTask(callback, 11, surface))
                    } catch (e: RejectedExecutionException) {
                        // A rejected delivery is only logged; the completer is not failed here.
                        DebugLog.log(surfaceInput.owner.name)
                    }
                }
            } else {
                completer.setException(
                    AssertionError(
                        "The EncoderInput of video isn't a SurfaceInput."
                    )
                )
            }
        } catch (e: InvalidConfigException) {
            // A configuration the encoder rejects fails the completer with that exception.
            DebugLog.log("VideoEncoderSession")
            completer.setException(e)
        }

        // The returned string labels the completer together with the session it belongs to.
        return "ConfigureVideoEncoderFuture $session"
    }

    override fun onFailure(e: Exception) {
        val activity = target as Activity
        val resolveFailureObserver = primary as Function0<*>
        val failureObserver = secondary as Function0<*>
        if (e is ResolvableApiException) {
            try {
                // When the status has no resolution, no intent is sent, yet resolveFailureObserver
                // still runs.
                e.status.resolution?.let {
                    activity.startIntentSenderForResult(
                        it.intentSender,
                        code,
                        null,
                        0,
                        0,
                        0
                    )
                }
                resolveFailureObserver.invoke()
            } catch (e: IntentSender.SendIntentException) {
                failureObserver.invoke()
            }
        } else {
            failureObserver.invoke()
        }
    }
}
