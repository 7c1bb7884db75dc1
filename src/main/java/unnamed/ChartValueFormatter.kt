package unnamed

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

/**
 * Labels of the featured-ad stats chart. role: 2 the right axis, 1 the x axis (value indexes;
 * none outside the chart's values), 0 the point values.
 */
class ChartValueFormatter(private val chartItem: StatsChartItem, private val role: Int) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        if (role == 1) {
            val index = value.roundToInt()
            return if (index in chartItem.values.indices) index.toString() else ""
        }
        return if (value == value.roundToInt().toFloat()) value.roundToInt().toString() else String.format("%.1f", value)
    }
}
