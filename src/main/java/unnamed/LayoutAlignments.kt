package unnamed

import android.text.Layout

object LayoutAlignments {
    @JvmField
    val alignLeft: Layout.Alignment

    @JvmField
    val alignRight: Layout.Alignment

    init {
        // ALIGN_LEFT and ALIGN_RIGHT are hidden constants, so they are looked up by name
        var left = Layout.Alignment.ALIGN_NORMAL
        // Both fall back to ALIGN_NORMAL if a name is not found.
        var right = left
        for (alignment in Layout.Alignment.values()) {
            if (alignment.name == "ALIGN_LEFT") {
                left = alignment
            } else if (alignment.name == "ALIGN_RIGHT") {
                right = alignment
            }
        }
        alignLeft = left
        alignRight = right
    }
}
