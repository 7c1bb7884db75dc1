package unnamed

import kotlin.math.cos

/** The padding a card keeps around its content for a shadow of [maxShadowSize] and corners of [cornerRadius]. */
object RoundRectMath {
    private const val SHADOW_MULTIPLIER = 1.5f
    private val COS_45 = cos(Math.toRadians(45.0))

    fun verticalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) {
            (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius).toFloat()
        } else {
            maxShadowSize * SHADOW_MULTIPLIER
        }

    fun horizontalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) {
            (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat()
        } else {
            maxShadowSize
        }
}
