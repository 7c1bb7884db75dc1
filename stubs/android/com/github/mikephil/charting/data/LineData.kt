// Replacement for MPAndroidChart, which no registry serves; only the members the app calls.
package com.github.mikephil.charting.data

/** The lines a chart draws. */
class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()
}
