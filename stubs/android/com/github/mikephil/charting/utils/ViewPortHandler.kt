// Replacement for MPAndroidChart, which no registry serves; only the members the app calls.
package com.github.mikephil.charting.utils

import android.graphics.Matrix
import android.graphics.RectF

/** The chart's content area inside its view and the touch (zoom/pan) matrix applied to it. */
open class ViewPortHandler {
    val matrixTouch = Matrix()
    val contentRect = RectF()
    var chartWidth = 0f
        private set
    var chartHeight = 0f
        private set

    fun setChartDimens(width: Float, height: Float) {
        chartWidth = width
        chartHeight = height
        contentRect.set(0f, 0f, width, height)
    }
}
