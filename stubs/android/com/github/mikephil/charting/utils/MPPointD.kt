// Replacement for MPAndroidChart, which no registry serves; only the members the app calls.
package com.github.mikephil.charting.utils

/** A point in chart coordinates. */
class MPPointD private constructor(@JvmField var x: Double, @JvmField var y: Double) {
    companion object {
        @JvmStatic
        fun getInstance(x: Double, y: Double): MPPointD = MPPointD(x, y)
    }
}
