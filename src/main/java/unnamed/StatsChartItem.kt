package unnamed

/**
 * The line chart of the featured-ad stats: its values and how the axes and line are drawn.
 */
data class StatsChartItem(
    val values: List<Number>,
    val axisMaximum: Float,
    val axisColor: Int,
    val textSize: Float,
    val lineColor: Int,
    val lineWidth: Float,
    val circleRadius: Float,
    val valueTextSize: Float,
)
