package unnamed

/** An untinted icon item of [size] dp; a hidden one keeps its place in the layout. */
fun IconFactory.Companion.createSizedIcon(
    @androidx.annotation.DrawableRes icon: Int,
    size: Int,
    visible: Boolean,
    isLoading: Boolean,
): IconItem = IconItem(
    icon,
    size = size.toFloat(),
    progressBar = if (isLoading) CircularProgressItem(com.ralletix.spareroomuk.R.color.dust_grey_to_tower_grey, StrokeWidths.standard, CornerSizes.large, false, false, 24) else null,
    visible = visible,
)
