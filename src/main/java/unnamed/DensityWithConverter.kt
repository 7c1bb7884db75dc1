/*
 * Density holder whose sp and px conversions are computed by the supplied ScaleConverter; toPx
 * throws IllegalStateException for any unit not of type Sp.
 */
package unnamed

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: ScaleConverter
) : BufferConfig {
    override fun toPx(sp: TextUnit): Float {
        check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return converter.convertSpToDp(sp.value)
    }
    override fun toSp(px: Float): TextUnit = (converter.convertDpToSp(px)).sp
}
