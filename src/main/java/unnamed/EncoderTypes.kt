package unnamed

import androidx.camera.video.internal.encoder.EncoderCallback as CameraEncoderCallback
import androidx.camera.video.internal.encoder.EncodedData as CameraEncodedData
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.TaskCompletionSource

/** Told what a media encoder produces. */
typealias EncoderCallback = CameraEncoderCallback

/** One encoded chunk of media. */
typealias EncodedData = CameraEncodedData

/** Completes a future handed out earlier. */
typealias ResultCompleter = CallbackToFutureAdapter.Completer<Any?>

/** Completes a Play services task. */
typealias TaskCompletion = TaskCompletionSource<Any?>
