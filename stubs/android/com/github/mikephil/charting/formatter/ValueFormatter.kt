// Replacement for MPAndroidChart, which no registry serves; only the members the app calls.
package com.github.mikephil.charting.formatter

/** Turns an axis value or a point value into the text the chart draws. */
abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
