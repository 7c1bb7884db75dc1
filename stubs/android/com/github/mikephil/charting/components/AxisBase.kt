// Replacement for MPAndroidChart, which no registry serves; only the members the app calls.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

open class AxisBase : ComponentBase() {
    /** NaN until set: the chart then takes the bound from its data. */
    var axisMinimum: Float = Float.NaN
    var axisMaximum: Float = Float.NaN
    var gridColor: Int = Color.GRAY
    var axisLineColor: Int = Color.GRAY
    var granularity: Float = 1f
    var valueFormatter: ValueFormatter? = null
    internal var drawGridLines = true
    internal var drawAxisLine = true
    internal var gridDash: FloatArray? = null
    internal var gridDashPhase = 0f

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLines = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        drawAxisLine = enabled
    }

    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDash = floatArrayOf(lineLength, spaceLength)
        gridDashPhase = phase
    }

    fun label(value: Float): String = valueFormatter?.getFormattedValue(value) ?: value.toString()
}
