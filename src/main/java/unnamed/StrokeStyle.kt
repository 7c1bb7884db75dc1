/*
 * Describes how to stroke a path: width, miter limit, cap, join and an optional path effect, with
 * defaults of miter 4, cap 0, join 0 and no effect. Equality and toString compare cap and join
 * through DrawableUtils.sameCap and ViewFinder.sameJoin rather than with ==, and hashCode mixes
 * the same five fields.
 */
package unnamed

public class StrokeStyle(
    public val width: Float,
    public val miter: Float = 4f,
    public val cap: Int = 0,
    public val join: Int = 0,
    public val pathEffect: PathEffectSpec? = null
) : PaintStyle() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeStyle) return false

        if (width != other.width) return false
        if (miter != other.miter) return false
        // Cap and join are matched through their helpers, so a change to how they match must stay
        // consistent with toString and hashCode.
        if (!DrawableUtils.sameCap(cap, other.cap)) return false
        if (!ViewFinder.sameJoin(join, other.join)) return false
        if (pathEffect != other.pathEffect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = StringUtils2.mixFloat(result * 31, miter, 31)
        result = HashUtils.mixInt(cap, result, 31)
        result = HashUtils.mixInt(join, result, 31)
        // A null path effect adds 0.
        result += (pathEffect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Caps matched to 0, 1 and 2 print as Butt, Round and Square, and joins matched to 0, 1
        // and 2 print as Miter, Round and Bevel; any other value prints Unknown.
        val capString = when {
            DrawableUtils.sameCap(cap, 0) -> "Butt"
            DrawableUtils.sameCap(cap, 1) -> "Round"
            DrawableUtils.sameCap(cap, 2) -> "Square"
            else -> "Unknown"
        }
        return "Stroke(" +
            "width=$width, " +
            "miter=$miter, " +
            "cap=$capString, " +
            "join=${when {
                ViewFinder.sameJoin(join, 0) -> "Miter"
                ViewFinder.sameJoin(join, 1) -> "Round"
                ViewFinder.sameJoin(join, 2) -> "Bevel"
                else -> "Unknown"
            }}, " +
            "pathEffect=$pathEffect)"
    }
}
