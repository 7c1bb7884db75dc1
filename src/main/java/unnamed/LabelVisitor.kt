package unnamed

import com.github.mikephil.charting.formatter.ValueFormatter as ChartValueFormatter

/** The formatter chart labels use unless a chart sets its own. */
object LabelVisitor {
    val DEFAULT: ChartValueFormatter = object : ChartValueFormatter() {}
}
