package unnamed

/** One row of a stay-length list: the months it stands for, its text and whether it is picked. */
data class StayOptionRow(val id: TermOptionId, val label: String, val isSelected: Boolean)

/** The stay-length options the term sections list. */
val FeaturedAdsBuilder.options: FeaturedAdsViewModel2 get() = featuredAds

/** The minimum-stay list's title and rows, "no minimum" first. */
fun FeaturedAdsViewModel2.minStayOptions(selected: Int?): Pair<String, List<StayOptionRow>> =
    buildMinimumStayFilter(selected).toStayRows()

/** The maximum-stay list's title and rows, "no maximum" first. */
fun FeaturedAdsViewModel2.maxStayOptions(selected: Int?): Pair<String, List<StayOptionRow>> =
    buildMaximumStayFilter(selected).toStayRows()

private fun FilterGroup2.toStayRows(): Pair<String, List<StayOptionRow>> =
    labelString to options.map { StayOptionRow(TermOptionId(it.data.value), it.text, it.isPicked) }
