package unnamed

import android.os.Build
import coil.size.Size

/** Whether hardware bitmaps may be decoded, in general and for a size. */
interface HardwareBitmapGate {
    fun isHardwareAllowed(): Boolean

    fun isHardwareAllowedFor(size: Size): Boolean
}

/** The same answer for every size. */
class HardwareBitmapPolicy(private val allowed: Boolean) : HardwareBitmapGate {
    override fun isHardwareAllowed() = allowed

    override fun isHardwareAllowedFor(size: Size) = allowed
}

object DeviceQuirks2 {
    /** Hardware bitmaps exist from Android O on. */
    val hardwareBitmapsBlocked: Boolean get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
}
