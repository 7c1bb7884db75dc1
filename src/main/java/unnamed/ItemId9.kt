/*
 * Translates an integer blend-mode code into the platform's PorterDuff.Mode through one fixed
 * table.
 */
package unnamed

import android.graphics.PorterDuff

/** Maps a Compose blend mode (its int value) to the platform's Porter-Duff mode. */
object ItemId9 {

    /**
     * Codes 0 to 17 each map to one Porter-Duff mode; any other code, e.g. 18 or -1, falls back to
     * SRC_OVER, the same result as code 3.
     */
    @JvmStatic
    fun toPorterDuffMode(blendMode: Int): PorterDuff.Mode = when (blendMode) {
        0 -> PorterDuff.Mode.CLEAR
        1 -> PorterDuff.Mode.SRC
        2 -> PorterDuff.Mode.DST
        3 -> PorterDuff.Mode.SRC_OVER
        4 -> PorterDuff.Mode.DST_OVER
        5 -> PorterDuff.Mode.SRC_IN
        6 -> PorterDuff.Mode.DST_IN
        7 -> PorterDuff.Mode.SRC_OUT
        8 -> PorterDuff.Mode.DST_OUT
        9 -> PorterDuff.Mode.SRC_ATOP
        10 -> PorterDuff.Mode.DST_ATOP
        11 -> PorterDuff.Mode.XOR
        12 -> PorterDuff.Mode.ADD
        13 -> PorterDuff.Mode.MULTIPLY
        14 -> PorterDuff.Mode.SCREEN
        15 -> PorterDuff.Mode.OVERLAY
        16 -> PorterDuff.Mode.DARKEN
        17 -> PorterDuff.Mode.LIGHTEN
        else -> PorterDuff.Mode.SRC_OVER
    }
}
