package unnamed

/** Hands the index of the bar the user selects on a stats chart to [onSelected]. */
class ChartSelectionListener(val kind: Int, val onSelected: (Int) -> Unit) {
    fun onBarSelected(index: Int) = onSelected(index)
}

/**
 * A stats bar chart: bar [values] in order, the axis [labels] keyed by bar index, the value labels
 * keyed by bar value, and how bars, axis and texts are drawn.
 */
data class BarChartData(
    val values: List<Float>,
    val labels: Map<Float, String>,
    val formattedValues: Map<Float, String>,
    val selectionListener: ChartSelectionListener,
    val axisMaximum: Float,
    val barColor: Int,
    val lineWidth: Float,
    val barSpacing: Float,
    val labelColor: Int,
    val labelTextSize: Float,
    val valueTextSize: Float,
)

/** The chart row of a stats list, as the stats list's adapter draws it (a line through the values). */
fun ChartItem(id: String, chart: BarChartData) = com.ralletix.model.business.FeaturedAdsStatsChartItem(
    id,
    StatsChartItem(chart.values, chart.axisMaximum, chart.labelColor, chart.labelTextSize, chart.barColor, chart.lineWidth, chart.barSpacing, chart.valueTextSize),
)

object NumberUtils {
    /** [value] rounded to the nearest whole number, halves up. */
    @JvmStatic
    fun round(value: Float): Float = Math.round(value).toFloat()
}
