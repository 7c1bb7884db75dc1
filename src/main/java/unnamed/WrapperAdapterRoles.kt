package unnamed

import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.view.ContentInfoCompat
import androidx.emoji2.text.EmojiCompat

/** Builds a [ContentInfoCompat] on whichever platform builder the device has. */
interface ContentInfoBuilderApi {
    fun build2(): ContentInfoCompat

    fun setExtras(bundle: Bundle)

    fun setLinkUri(uri: Uri)

    fun setFlags(flags: Int)
}

/** The zoom range a camera offers and how zoom settings reach its capture requests. */
interface ZoomBounds {
    fun onCaptureCompleted(result: TotalCaptureResult)

    fun getMaxDigitalZoom(): Float

    fun getMinZoomRatio(): Float

    fun onResult(options: Camera2ImplConfig.Builder)

    fun onReset()
}

/** Maps a hardware key event to a text editing command; 0 when the key has none. */
interface KeyCommandMapper {
    fun mapKeyCode(event: KeyEvent): Int
}

/** A state whose value never changes. */
class FixedValue(override val value: Boolean) : State<Boolean>

/** Flips [loaded] to true once emoji support has loaded. */
class EmojiLoadCallback(
    private val loaded: MutableState<Boolean>,
    val owner: WrapperAdapter,
) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        loaded.value = true
    }
}

/** Reads the unit and the value of a packed text size (unit in bits 32-39, float value in the low 32). */
object PackedUnitValue {
    fun unitType(packed: Long): Long = packed and 0xFF00000000L

    fun value(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

object UnitTypes {
    fun isSame(unit: Long, other: Long): Boolean = unit == other
}

/** Reads the two floats of a packed offset (x in the high 32 bits, y in the low 32). */
object Offsets {
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

object TextUnitValues {
    /** A packed text size with no unit and a NaN value. */
    const val UNSPECIFIED: Long = 0x7FC00000L
}

object TextUnitMath {
    /** Packs a text size: the unit in the high bits, the float value in the low 32. */
    fun pack(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
