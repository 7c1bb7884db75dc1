/*
 * Converts a color between color spaces through XYZ: transform turns the input into x, y and z
 * with one space, optionally scales each axis, and hands the result to another space's fromXyz.
 * The three-argument constructor picks those spaces, adapting RGB-model ones, and builds the scale
 * factors only for intent 3.
 */
package unnamed;

public class ColorTransform {
    public static final IdentityTransform IDENTITY = new IdentityTransform(ColorSpaces.SRGB, ColorSpaces.SRGB, 1);
    public static final ColorTransform SRGB_TO_XYZ = new ColorTransform(ColorSpaces.SRGB, ColorSpaces.XYZ, 0);
    public static final ColorTransform XYZ_TO_SRGB = new ColorTransform(ColorSpaces.XYZ, ColorSpaces.SRGB, 0);
    public final ColorSpace2 destination;
    public final ColorSpace2 intermediate;
    public final float[] matrix;
    public final ColorSpace2 source;

    public ColorTransform(ColorSpace2 source, ColorSpace2 destination, ColorSpace2 intermediate, float[] matrix) {
        this.source = source;
        this.destination = destination;
        this.intermediate = intermediate;
        this.matrix = matrix;
    }

    public ColorTransform(ColorSpace2 from, ColorSpace2 to, int intent) {
        long rgbModel = ColorSpaceUtils.RGB_MODEL;
        ColorSpace2 adaptedFrom = ColorSpaceUtils.sameModel(from.model, rgbModel) ? CreateCampaignResult.adapt(from) : from;
        ColorSpace2 adaptedTo = ColorSpaceUtils.sameModel(to.model, rgbModel) ? CreateCampaignResult.adapt(to) : to;
        float[] scale = null;
        if (intent == 3) {
            boolean fromIsRgb = ColorSpaceUtils.sameModel(from.model, rgbModel);
            boolean toIsRgb = ColorSpaceUtils.sameModel(to.model, rgbModel);
            // white point scaling is only needed when exactly one side is RGB
            if ((!fromIsRgb || !toIsRgb) && (fromIsRgb || toIsRgb)) {
                RgbColorSpace rgbSpace = (RgbColorSpace)(fromIsRgb ? from : to);
                float[] toWhite = ContinuationState.REFERENCE_WHITE;
                WhitePoint whitePoint = rgbSpace.whitePoint;
                float[] fromWhite = fromIsRgb ? whitePoint.toXyz() : toWhite;
                if (toIsRgb) {
                    toWhite = whitePoint.toXyz();
                }
                // Each factor is source white over target white per axis; with from RGB and to not
                // RGB, that is the RGB space's white point in XYZ divided by REFERENCE_WHITE. The
                // RGB side must be an RgbColorSpace or the cast throws.
                scale = new float[]{fromWhite[0] / toWhite[0], fromWhite[1] / toWhite[1], fromWhite[2] / toWhite[2]};
            }
        }
        // Fields are filled as written here: source holds to, destination the adapted from space
        // and intermediate the adapted to space, and transform reads them in that layout.
        this.source = to;
        this.destination = adaptedFrom;
        this.intermediate = adaptedTo;
        this.matrix = scale;
    }

    public long transform(float r, float g, float b, float alpha) {
        ColorSpace2 colorSpace = this.destination;
        long xy = colorSpace.toXy(r, g, b);
        // toXy packs two floats into one long, x in the high 32 bits and y in the low 32, so each
        // half is turned back into a float with intBitsToFloat.
        float x = Float.intBitsToFloat((int)(xy >> 32));
        float y = Float.intBitsToFloat((int)(xy & 0xFFFFFFFFL));
        float z = colorSpace.toZ(r, g, b);
        float[] scale = this.matrix;
        if (scale != null) {
            x *= scale[0];
            y *= scale[1];
            z *= scale[2];
        }
        return this.intermediate.fromXyz(x, y, z, alpha, this.source);
    }
}
