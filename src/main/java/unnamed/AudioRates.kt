package unnamed

import android.util.Range
import androidx.camera.video.internal.audio.AudioSettings

object AudioRates {
    /**
     * The common sample rate inside [range] nearest to [target]; [target] itself when no common
     * rate lies in the range.
     */
    fun selectSampleRate(range: Range<Int>, channelCount: Int, format: Int, target: Int): Int =
        AudioSettings.COMMON_SAMPLE_RATES
            .filter { range.contains(it) }
            .minByOrNull { Math.abs(it - target) }
            ?: target
}
