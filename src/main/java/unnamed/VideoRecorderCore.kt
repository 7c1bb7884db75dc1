package unnamed

import androidx.camera.video.internal.encoder.EncodedData
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.OutputConfig
import java.util.concurrent.Executor

/** The recorder state the video encoder callback reads and updates. */
interface VideoRecorderCore {
    val muxer: Any?
    val isStopping: Boolean
    var pendingFirstVideoData: EncodedData?
    val audioBuffer: BufferState
    val videoEncoder: RecorderEncoder
    var videoOutputConfig: OutputConfig?

    fun isAudioEnabled(): Boolean

    fun startMuxer(recording: RecordingRecord)

    fun writeVideoData(data: EncodedData, recording: RecordingRecord)
}

/** Whether buffered audio is ready to be written. */
interface BufferState {
    fun isReady(): Boolean
}

/** An encoder together with the executor its work runs on. */
interface RecorderEncoder : Encoder {
    val executor: Executor
}

/** One recording in progress. */
interface RecordingRecord

/** Asks [encoder] for a new key frame. */
class EncoderTask(private val encoder: Encoder, val kind: Int) : Runnable {
    override fun run() = encoder.requestKeyFrame()
}
