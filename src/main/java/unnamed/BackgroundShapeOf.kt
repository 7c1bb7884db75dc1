package unnamed

import com.ralletix.spareroomuk.R

/** The background a listing screen's item style is drawn on: headers on the default style, cards and options on white. */
fun AdvertViewModelBase.Companion.backgroundShapeOf(style: Any): Shape = when (style) {
    SearchingInHeaderStyle, SummaryHeaderStyle, AdvertiserTypeHeaderStyle -> createDefaultStyle()
    is AdvertiserTypeOptionStyle -> Shape(backgroundColor = R.color.white_to_swamp, radius = Spacing.shapeRadius)
    else -> Shape(backgroundColor = R.color.white_to_swamp)
}
