// Replacement for MPAndroidChart, which no registry serves; only the members the app calls.
package com.github.mikephil.charting.components

import android.graphics.Color

class YAxis : AxisBase() {
    /** Room kept above and below the data, in percent of the data range. */
    var spaceTop: Float = 10f
    var spaceBottom: Float = 10f
    var zeroLineColor: Int = Color.GRAY
    internal var drawZeroLine = false

    fun setDrawZeroLine(enabled: Boolean) {
        drawZeroLine = enabled
    }
}
