/*
 * Runs one deferred callback, chosen by type, that hands code and payload to a target cast to the
 * matching kind. Types 0 to 4 cover a text update, an aborted capture sequence, a camera device
 * error, a pending activity result and a failed IntentSender launch; any other type goes to an
 * indexed listener. The casts are unchecked, so each type must come with a target and payload of
 * the right class, or run throws ClassCastException.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice

class DispatchRunnable2(
    private val code: Int,
    private val type: Int,
    private val target: Any,
    private val payload: Any

) : Runnable {

    /**
     * Takes the same values in a different order and only accepts an AutoCloseable payload.
     */
    constructor(
        target: Any,
        payload: AutoCloseable,
        code: Int,
        type: Int
    ) : this(code, type, target, payload)

    override fun run() {

        when (type) {

            0 -> {
                (target as TextInputHost).updateText(
                    code,
                    payload as CharSequence
                )
            }

            1 -> {

                ((target as CaptureController).callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureSequenceAborted(
                        payload as CameraCaptureSession,
                        code
                    )
            }


            2 -> {
                (target as CameraErrorReporter).stateCallback.onError(
                    payload as CameraDevice,
                    code
                )
            }

            // Finds the key for the request code and does nothing if no key is registered.
            3 -> {
                val registry = target as ActivityResultDispatcher
                val result = (payload as Response).host
                val key = registry.byRequestCode[code] ?: return

                val callback = registry.byKey[key]?.callback

                // With no callback, the key is dropped from keysByNativeId and the result is kept
                // in lastPollRequestId under that key. With a callback, the result is delivered
                // only if the key was still in launchingNativeIds, and removing the key stops a
                // second delivery.
                if (callback == null) {
                    registry.keysByNativeId.remove(key)
                    registry.lastPollRequestId[key] = result
                } else if (registry.launchingNativeIds.remove(key)) {
                    callback.accept(result)
                }
            }

            // Reports the failed launch as a result with code 0, carrying the exception in an
            // intent-sender request intent.
            4 -> {

                (target as ActivityResultDispatcher).onActivityResult(
                    requestCode = code,
                    resultCode = 0,
                    data = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException
                    )
                )
            }

            else -> ((target as HandlerHost).listener as IndexedListener)
                .dispatch(code, payload)
        }

    }
}
