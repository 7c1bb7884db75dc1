package unnamed

/** A list row showing a small header with an image. */
data class SmallHeaderItem3(val header: SmallHeaderItem4)

/** A small header: title and subtitle, start and end paddings (px), text colour and image. */
data class SmallHeaderItem4(
    val title: String,
    val subtitle: String,
    val paddingStart: Float,
    val paddingEnd: Float,
    val colorRes: Int,
    val imageRes: Int,
)
