package unnamed

import android.util.Log
import androidx.camera.core.impl.utils.futures.FutureCallback

/** Waits for an end-of-stream input buffer of [encoder] to be taken; a failure is logged. */
class EncodeTerminationCallback(val kind: Int, val encoder: Any?) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {}

    override fun onFailure(t: Throwable) {
        Log.e("EncoderImpl", "Unable to end the input stream.", t)
    }
}
