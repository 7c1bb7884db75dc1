// Replacement for MPAndroidChart, which no registry serves; only the members the app calls.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

/** The points of one line and how it is drawn. */
class LineDataSet(val entries: List<Entry>, val label: String?) {
    var lineWidth: Float = 1f
    var color: Int = Color.BLUE
    var circleRadius: Float = 4f
    var highLightColor: Int = Color.BLUE
    var valueTextSize: Float = 10f
    var valueFormatter: ValueFormatter? = null
    internal var circleColor = Color.BLUE
    internal var valueTextColor = Color.BLACK
    internal var drawCircleHole = true
    internal var drawValues = true

    fun setDrawCircleHole(enabled: Boolean) {
        drawCircleHole = enabled
    }

    fun setCircleColor(color: Int) {
        circleColor = color
    }

    fun setValueTextColor(color: Int) {
        valueTextColor = color
    }

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }
}
