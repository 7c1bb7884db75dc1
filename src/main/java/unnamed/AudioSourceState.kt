package unnamed

import androidx.camera.video.internal.audio.AudioStream

/**
 * An audio source's bookkeeping: its state (0 configured, 1 started, 2 released), the buffer
 * provider it fills, the microphone stream and the silent stream that stands in for it, and the
 * last amplitude it measured.
 */
class AudioSourceState(@JvmField val audioStream: AudioStream, @JvmField val silentAudioStream: AudioStream) {
    @JvmField var state = 0
    @JvmField var bufferProvider: Any? = null
    @JvmField var isSendingAudio = false
    @JvmField var audioAmplitude = 0.0

    fun resetBufferProvider(provider: Any?) {
        bufferProvider = provider
    }

    fun stopSendingAudio() {
        isSendingAudio = false
    }

    fun setState(newState: Int) {
        state = newState
    }
}

/** What a recorder keeps of its audio: what it does on an audio source error, and the latest amplitude. */
class RecorderAudioState(@JvmField val onAudioSourceError: (Throwable) -> Unit) {
    @JvmField var audioAmplitude = 0.0
}
