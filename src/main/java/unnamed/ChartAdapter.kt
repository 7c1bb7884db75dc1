/*
 * Drives one RecyclerView list whose rows depend on a mode fixed at construction: modes 0, 1 and 2
 * each map their own item classes to row kinds, and any other mode shows room rows. For each
 * position, getItemViewType turns the item's class into a row kind, onCreateViewHolder builds the
 * holder for that mode and kind, and onBindViewHolder casts both back and fills them. All three
 * methods must therefore agree on the same mapping. Mode 1 also draws a line chart with the
 * charting library, styling its axes and setting its zoom once per holder. The companion holds
 * diff callback instances and a factory for mode 1.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.TextView
import com.ralletix.model.business.FeaturedAdsStatsChartItem
import com.ralletix.model.business.FeaturedAdsStatsItem
import com.ralletix.model.business.FeaturedAdsStatsSpaceItem

/**
 * The viewType property is the adapter-wide mode, separate from the per-row view type that
 * RecyclerView passes around; it is a val, so one adapter never switches modes.
 */
class ChartAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    @JvmField val viewType: Int
) : BaseListAdapter<Any, ViewHolderBase>(diffCallback) {

    /**
     * Mode 0 yields 0 for HeaderItem2 and 1 otherwise. Mode 1 yields 1, 2 and 4 for the three
     * matched classes and 3 for anything else, which onCreateViewHolder turns into a
     * SpaceViewHolder2. Mode 2 yields 0, 1 or 2, and other modes defer to the base adapter.
     */
    override fun getItemViewType(position: Int): Int = when (viewType) {
        // In mode 0 every item must be a ChipItem, or this cast throws ClassCastException; modes 1
        // and 2 carry the same rule for ProfileItem and AbstractMarker.
        0 -> if ((getItem(position) as ChipItem) is HeaderItem2) 0 else 1
        1 -> when (getItem(position) as ProfileItem) {
            is FeaturedAdsStatsItem -> 1
            is StatsSpaceItem -> 2
            is FeaturedAdsStatsChartItem -> 4
            else -> 3
        }
        2 -> when (getItem(position) as AbstractMarker) {
            is MessageItem2 -> 0
            is TitleSubtitle -> 1
            else -> 2
        }
        else -> super.getItemViewType(position)
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder made for the item's kind,
     * so a mismatch between the three methods shows up here as a ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        when (viewType) {
            0 -> {
                val item = getItem(position) as ChipItem
                if (holder is HeaderViewHolder) {
                    holder.bind((item as HeaderItem2).text)
                } else if (holder is SpaceViewHolder3) {
                    holder.applySpace((item as SpaceItem3).height)
                }
            }
            1 -> {
                // An item that matches none of these four classes leaves its holder unbound.
                when (val item = getItem(position) as ProfileItem) {
                    is FeaturedAdsStatsItem -> {
                        val binding = (holder as StatsViewHolder).binding
                        val summary = item.statsItem
                        binding.primaryText.text = summary.date
                        binding.secondaryText.text = summary.value
                    }
                    is FeaturedAdsStatsSpaceItem -> {
                        (holder as SpaceViewHolder2).bind(item.spaceItem.height)
                    }
                    is StatsSpaceItem -> {
                        (holder as HeaderViewHolder3).bind(item.text)
                    }
                    is FeaturedAdsStatsChartItem -> {
                        val chartHolder = holder as ChartViewHolder
                        val chartItem = item.chartItem
                        val chart = chartHolder.binding.root as LineChart
                        // The right axis carries the visible labels. With zero top and bottom
                        // space and fixed limits, its scale is exactly 0 to axisMaximum, and the
                        // grid is drawn dashed, 5 on and 5 off.
                        with(chart.axisRight) {
                            spaceTop = 0f
                            spaceBottom = 0f
                            setDrawZeroLine(true)
                            zeroLineColor = chartItem.axisColor
                            axisMinimum = 0f
                            axisMaximum = chartItem.axisMaximum
                            enableGridDashedLine(5f, 5f, 0f)
                            gridColor = chartItem.axisColor
                            axisLineColor = chartItem.axisColor
                            textColor = chartItem.axisColor
                            textSize = chartItem.textSize
                            valueFormatter = ChartValueFormatter(chartItem, 2)
                        }
                        // The charting library plots data sets against the left axis by default,
                        // so the hidden left axis gets the same range to keep the line aligned
                        // with the labelled right axis.
                        chart.axisLeft.apply {
                            isEnabled = false
                            axisMinimum = 0f
                            axisMaximum = chartItem.axisMaximum
                        }
                        chart.xAxis.apply {
                            isEnabled = true
                            this.position = XAxis.XAxisPosition.BOTTOM
                            setDrawGridLines(false)
                            setDrawAxisLine(false)
                            textColor = chartItem.axisColor
                            textSize = chartItem.textSize
                            setAvoidFirstLastClipping(true)
                            // Because x equals the value's index, granularity 1 gives at most one
                            // label per point and none at fractional positions.
                            granularity = 1f
                            valueFormatter = ChartValueFormatter(chartItem, 1)
                        }
                        chart.description.isEnabled = false
                        chart.setTouchEnabled(true)
                        chart.isDoubleTapToZoomEnabled = false
                        chart.isDragEnabled = true
                        chart.isScaleXEnabled = true
                        // Only horizontal scaling and dragging are allowed, so long series can be
                        // panned and zoomed in x while the y range stays pinned.
                        chart.isScaleYEnabled = false
                        chart.setPinchZoom(false)

                        // Each value becomes a point whose x is its index; for example, values [3,
                        // 7] give points (0, 3) and (1, 7).
                        val entries = chartItem.values.mapIndexed { index, value ->
                            Entry(index.toFloat(), value.toFloat())
                        }

                        // The label is left empty because the legend that would show it is
                        // disabled below.
                        val dataSet = LineDataSet(entries, "").apply {
                            setDrawCircleHole(false)
                            lineWidth = chartItem.lineWidth
                            color = chartItem.lineColor
                            setCircleColor(chartItem.lineColor)
                            circleRadius = chartItem.circleRadius
                            highLightColor = chartItem.lineColor
                            setValueTextColor(chartItem.axisColor)
                            valueTextSize = chartItem.valueTextSize
                            setDrawValues(true)
                            valueFormatter = ChartValueFormatter(chartItem, 0)
                        }
                        chart.data = LineData(dataSet)
                        chart.legend.isEnabled = false

                        // Zoom and scroll the chart only on its first bind
                        if (!chartHolder.hasAnimated) {
                            // The flag lives on the holder rather than the item, so a recycled
                            // holder bound to a different chart keeps its current zoom and scroll.
                            chartHolder.hasAnimated = true
                            // The zoom shows about ten points across the width. For example, 25
                            // values give a 2.5x x-zoom, while 6 values give 0.6, which is raised
                            // to 1, so there is no zoom. The pivot is at 0, 0.
                            chart.zoom((chartItem.values.size / 10f).coerceAtLeast(1f), 1f, 0f, 0f)
                            // This scrolls toward x 1000, past the last index of any shorter
                            // series, so the view opens at the latest points.
                            chart.moveViewToX(1000f)
                        }
                    }
                }
            }
            2 -> {
                // Kind 0 holds MessageItem2 and kind 1 holds TitleSubtitle; RoomDetailItem falls
                // in kind 2 and is bound through its SpaceViewHolder2.
                when (val item = getItem(position) as AbstractMarker) {
                    is TitleSubtitle -> {
                        (holder as ListItemViewHolder).bind(item.item)
                    }
                    is RoomDetailItem -> {
                        (holder as SpaceViewHolder2).bind(item.heightSpec)
                    }
                    is MessageItem2 -> {
                        (holder as HeaderViewHolder).bind(item.text)
                    }
                }
            }
            else -> {
                // In any mode other than 0, 1 or 2, every item must be RoomData and every holder a
                // BindingViewHolder2.
                val binding = (holder as BindingViewHolder2).binding
                val item = getItem(position) as RoomData
                binding.primaryText.text = item.type
                binding.secondaryText.text = item.rent
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolderBase {
        // The choice is made on this.viewType, the adapter's mode, and then on the parameter
        // viewType, the row kind from getItemViewType.
        return when (this.viewType) {
            0 -> if (viewType == 0) {
                HeaderViewHolder(
                    AdvertCardSkeleton(
                        context,
                        2,
                    )
                )
            } else {
                SpaceViewHolder3(CountryItemInflater.inflate(
                    layoutInflater,
                    parent,
                ))
            }
            1 -> when (viewType) {
                1 -> {
                    val view = layoutInflater.inflate(R.layout.stats_item, parent, false)
                    // missingId follows whichever lookup runs next, so the exception names the
                    // first required view that is absent.
                    var missingId = R.id.txtDescription
                    val txtDescription = ViewBindings.findChildViewById<TextView>(view, R.id.txtDescription)
                    if (txtDescription != null) {
                        missingId = R.id.txtTitle
                        val txtTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txtTitle)
                        if (txtTitle != null) {
                            val layout = view as ConstraintLayout
                            val binding = StatsItemBinding(layout, txtDescription, txtTitle, 1)
                            return StatsViewHolder(
                                binding,
                            )
                        }
                    }
                    // For example, if txtDescription is found but txtTitle is not, the message
                    // names txtTitle.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId),
                    )
                }
                2 -> HeaderViewHolder3(
                    AdvertCardSkeleton(
                        context,
                        4,
                    ),
                )
                4 -> {
                    val view = layoutInflater.inflate(R.layout.chart_item, parent, false)
                        ?: throw NullPointerException("rootView")
                    // The root of chart_item must itself be a LineChart, since the binding and
                    // onBindViewHolder both use the root as the chart.
                    val chart = view as LineChart
                    ChartViewHolder(ChartItemBinding.bind(chart))
                }
                else -> SpaceViewHolder2(
                    ChipGroupBinding.inflate(layoutInflater, parent as RecyclerView).root,
                )
            }
            2 -> when (viewType) {
                1 -> ListItemViewHolder(
                    IconDoubleTextItemBinding.inflate(layoutInflater, parent),
                )
                0 -> HeaderViewHolder(
                    AdvertCardSkeleton(
                        context,
                        2,
                    ),
                )
                else -> SpaceViewHolder2(
                    ChipGroupBinding.inflate(layoutInflater, parent as RecyclerView).root,
                )
            }
            else -> {
                // Same checked binding as stats_item: txtRoomPrice is looked up first, then
                // txtRoomType, and missingId names whichever is absent.
                val view = layoutInflater.inflate(
                    /* resource = */ R.layout.whole_property_room,
                    /* root = */ parent,
                    /* attachToRoot = */ false,
                )
                var missingId = R.id.txtRoomPrice
                val txtRoomPrice = ViewBindings.findChildViewById<TextView>(view, R.id.txtRoomPrice)
                if (txtRoomPrice != null) {
                    missingId = R.id.txtRoomType
                    val txtRoomType = ViewBindings.findChildViewById<TextView>(view, R.id.txtRoomType)
                    if (txtRoomType != null) {
                        val layout = view as ConstraintLayout
                        val binding = StatsItemBinding(layout, txtRoomPrice, txtRoomType, 2)
                        return BindingViewHolder2(binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId),
                )
            }
        }
    }

    companion object {
        /**
         * This is the diff callback that create passes to the adapter for mode 1.
         */
        @JvmField
        val STATS_TYPE = ItemDiffCallback(7)

        /** An adapter of stats rows, as the bid ranking screen shows them. */
        @JvmStatic
        fun create(context: android.content.Context): ChartAdapter = ChartAdapter(STATS_TYPE, 1)

        @JvmField
        val CHART_TYPE = ItemDiffCallback(11)

        @JvmField
        val ROOM_TYPE = ItemDiffCallback(26)

        @JvmField
        val DEFAULT_TYPE = DefaultKind(3)
    }
}
