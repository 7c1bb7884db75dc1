package unnamed

import android.util.Size

/** Gives the preview size of the display the camera output is shown on. */
fun interface DisplaySizeProvider {
    fun getPreviewSize(): Size
}
