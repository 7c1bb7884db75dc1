package unnamed

import android.util.Size
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk
import androidx.camera.core.impl.utils.CompareSizesByArea

/** The device quirk that limits repeating-stream sizes, with the smallest size it allows. */
class OutputSizeQuirk {
    val quirk: RepeatingStreamConstraintForVideoRecordingQuirk? =
        DeviceQuirks.get(RepeatingStreamConstraintForVideoRecordingQuirk::class.java)

    companion object {
        @JvmField val MIN_SIZE = Size(320, 240)
        @JvmField val COMPARATOR = CompareSizesByArea()
    }
}
