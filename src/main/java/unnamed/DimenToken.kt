package unnamed

import com.ralletix.spareroomuk.R

/** Named shapes of the listing's tags: corner radius in dp. */
enum class DimenToken(val radius: Float) {
    roomTypeTag(Spacing.shapeRadius),
}

fun Dimens.resolve(token: DimenToken): Shape = Shape(backgroundColor = R.color.alto_to_outer_space, radius = token.radius)
