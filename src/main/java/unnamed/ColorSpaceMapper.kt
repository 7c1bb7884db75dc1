/*
 * Converts in both directions between the app's ColorSpaceSpec values and platform
 * android.graphics.ColorSpace objects. The sixteen named spaces listed map one-to-one to
 * ColorSpaceConstants entries. Other RGB spaces travel as an RgbColorSpec holding primaries, white
 * point, transfer curves and range, and are rebuilt from it. Input that neither function
 * recognizes becomes sRGB.
 */
package unnamed

import android.graphics.ColorSpace

object ColorSpaceMapper {
    /**
     * Named constants resolve through ColorSpace.get, an RgbColorSpec builds a new ColorSpace.Rgb,
     * and any other spec yields sRGB.
     */
    @JvmStatic
    fun toColorSpace(spec: ColorSpaceSpec): ColorSpace = when (spec) {
        ColorSpaceConstants.Srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
        ColorSpaceConstants.Aces -> ColorSpace.get(ColorSpace.Named.ACES)
        ColorSpaceConstants.Acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
        ColorSpaceConstants.AdobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
        ColorSpaceConstants.Bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
        ColorSpaceConstants.Bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
        ColorSpaceConstants.CieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
        ColorSpaceConstants.CieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
        ColorSpaceConstants.DciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
        ColorSpaceConstants.DisplayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
        ColorSpaceConstants.ExtendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
        ColorSpaceConstants.LinearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
        ColorSpaceConstants.LinearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
        ColorSpaceConstants.Ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
        ColorSpaceConstants.ProPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
        ColorSpaceConstants.SmpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
        is RgbColorSpec -> {
            val rs = spec.whitePoint.toArray()
            // A parametric curve takes precedence, with gamma passed last because the platform
            // constructor orders its seven values a, b, c, d, e, f, g.
            val transferParams = spec.transferParams?.let { tp ->
                ColorSpace.Rgb.TransferParameters(tp.a, tp.b, tp.c, tp.d, tp.e, tp.f, tp.gamma)
            }

            if (transferParams != null) {
                ColorSpace.Rgb(spec.name, spec.primaries, rs, transferParams)
            } else {
                // Otherwise the sampled data, wrapped by TransferCurve with selectors 0 and 1,
                // fills the platform's OETF and EOTF slots in that order, and the range becomes
                // minValue..maxValue.
                ColorSpace.Rgb(
                    spec.name,
                    spec.primaries,
                    rs,
                    TransferCurve(spec.oetfData, 0),
                    TransferCurve(spec.eotfData, 1),
                    spec.minValue,
                    spec.maxValue,
                )
            }
        }
        else -> ColorSpace.get(ColorSpace.Named.SRGB)
    }

    /**
     * Built-in platform spaces use their ColorSpace.Named ordinal as id, so matching on id
     * recovers the constant; other RGB spaces are copied field by field.
     */
    @JvmStatic
    fun fromColorSpace(space: ColorSpace): ColorSpaceSpec = when (space.id) {
        ColorSpace.Named.SRGB.ordinal -> ColorSpaceConstants.Srgb
        ColorSpace.Named.ACES.ordinal -> ColorSpaceConstants.Aces
        ColorSpace.Named.ACESCG.ordinal -> ColorSpaceConstants.Acescg
        ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaceConstants.AdobeRgb
        ColorSpace.Named.BT2020.ordinal -> ColorSpaceConstants.Bt2020
        ColorSpace.Named.BT709.ordinal -> ColorSpaceConstants.Bt709
        ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaceConstants.CieLab
        ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaceConstants.CieXyz
        ColorSpace.Named.DCI_P3.ordinal -> ColorSpaceConstants.DciP3
        ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaceConstants.DisplayP3
        ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaceConstants.ExtendedSrgb
        ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaceConstants.LinearExtendedSrgb
        ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaceConstants.LinearSrgb
        ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaceConstants.Ntsc1953
        ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaceConstants.ProPhotoRgb
        ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaceConstants.SmpteC
        else -> if (space is ColorSpace.Rgb) {
            // This is null when the curves are not parametric; transferParams then stays null and
            // toColorSpace rebuilds the space from the sampled curves.
            val transferParameters = space.getTransferParameters()
            // An XYZ white point is reduced to its xy chromaticity
            val whitePoint = if (space.getWhitePoint().size == 3) {
                // Dividing by X+Y+Z gives xy: for example (0.9505, 1.0, 1.089) sums to 3.0395,
                // giving x ≈ 0.3127 and y ≈ 0.3290.
                val sum = space.getWhitePoint()[0] + space.getWhitePoint()[1] + space.getWhitePoint()[2]
                WhitePoint(
                    x = space.getWhitePoint()[0] / sum,
                    y = space.getWhitePoint()[1] / sum
                )
            } else {
                WhitePoint(space.getWhitePoint()[0], space.getWhitePoint()[1])
            }
            
            // The range comes from component 0, the single min and max that toColorSpace later
            // applies to the whole space.
            RgbColorSpec(
                name = space.getName(),
                primaries = space.getPrimaries(),
                whitePoint = whitePoint,
                transform = space.getTransform(),
                oetfData = ColorSpaceTransfer(space, 0),
                eotfData = ColorSpaceTransfer(space, 1),
                minValue = space.getMinValue(0),
                maxValue = space.getMaxValue(0),
                transferParams = transferParameters?.let { 
                    TransferParams(it.g, it.a, it.b, it.c, it.d, it.e, it.f) 
                },
                id = space.getId()
            )
        } else {
            // Any non-RGB space with an unlisted id is reported as sRGB.
            ColorSpaceConstants.Srgb
        }
    }
}
