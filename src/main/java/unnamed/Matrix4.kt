/*
 * Static helpers treat a 16-element FloatArray as a 4x4 matrix whose indices 12 to 15 hold the
 * translation, and they edit arrays in place. They reset an array to identity, multiply two
 * arrays, translate in 2D, and map packed Long points or rectangles through the matrix with a
 * perspective divide. Points are unpacked with OffsetBits and packed with OffsetPacking. z is
 * taken as 0, so indices 8 to 11 never affect a mapped point. A Matrix4 instance wraps such an
 * array for comparison and printing.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

class Matrix4(@JvmField val values: FloatArray) {
    companion object {
        @JvmStatic
        fun identity() = floatArrayOf(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )

        @JvmStatic
        fun setIdentity(values: FloatArray) {
            // Writes 1 on the diagonal and 0 everywhere else; the array needs at least 16
            // elements.
            for (i in 0..3) {
                for (j in 0..3) {
                    values[j * 4 + i] = if (i == j) 1f else 0f
                }
            }
        }

        @JvmStatic
        fun multiply(invProjView: FloatArray, tmpMat: FloatArray) {
            // All sixteen dot products are read into locals before any write, because invProjView
            // is both an input and the result. Writing earlier would feed already changed entries
            // into later products. tmpMat is only read.
            val m00 = MatrixMath.dot(invProjView, 0, tmpMat, 0)
            val m01 = MatrixMath.dot(invProjView, 0, tmpMat, 1)
            val m02 = MatrixMath.dot(invProjView, 0, tmpMat, 2)
            val m03 = MatrixMath.dot(invProjView, 0, tmpMat, 3)

            val m10 = MatrixMath.dot(invProjView, 1, tmpMat, 0)
            val m11 = MatrixMath.dot(invProjView, 1, tmpMat, 1)
            val m12 = MatrixMath.dot(invProjView, 1, tmpMat, 2)
            val m13 = MatrixMath.dot(invProjView, 1, tmpMat, 3)

            val m20 = MatrixMath.dot(invProjView, 2, tmpMat, 0)
            val m21 = MatrixMath.dot(invProjView, 2, tmpMat, 1)
            val m22 = MatrixMath.dot(invProjView, 2, tmpMat, 2)
            val m23 = MatrixMath.dot(invProjView, 2, tmpMat, 3)

            val m30 = MatrixMath.dot(invProjView, 3, tmpMat, 0)
            val m31 = MatrixMath.dot(invProjView, 3, tmpMat, 1)
            val m32 = MatrixMath.dot(invProjView, 3, tmpMat, 2)
            val m33 = MatrixMath.dot(invProjView, 3, tmpMat, 3)

            invProjView[0 * 4 + 0] = m00
            invProjView[0 * 4 + 1] = m01
            invProjView[0 * 4 + 2] = m02
            invProjView[0 * 4 + 3] = m03

            invProjView[1 * 4 + 0] = m10
            invProjView[1 * 4 + 1] = m11
            invProjView[1 * 4 + 2] = m12
            invProjView[1 * 4 + 3] = m13

            invProjView[2 * 4 + 0] = m20
            invProjView[2 * 4 + 1] = m21
            invProjView[2 * 4 + 2] = m22
            invProjView[2 * 4 + 3] = m23

            invProjView[3 * 4 + 0] = m30
            invProjView[3 * 4 + 1] = m31
            invProjView[3 * 4 + 2] = m32
            invProjView[3 * 4 + 3] = m33
        }

        @JvmStatic
        fun translate(invProjView: FloatArray, toX: Float, toY: Float) {
            // Post-multiplies by a translation of (toX, toY, 0): the new last column is column 0
            // times toX, plus column 1 times toY, plus the old last column. On identity with toX=2
            // and toY=3, indices 12 to 15 become 2, 3, 0 and 1.
            val m30 = invProjView[8] * 0f + (invProjView[4] * toY + invProjView[0] * toX) + invProjView[12]
            val m31 = invProjView[9] * 0f + (invProjView[5] * toY + invProjView[1] * toX) + invProjView[13]
            val m32 = invProjView[10] * 0f + (invProjView[6] * toY + invProjView[2] * toX) + invProjView[14]
            val m33 = invProjView[11] * 0f + (invProjView[7] * toY + invProjView[3] * toX) + invProjView[15]

            invProjView[12] = m30
            invProjView[13] = m31
            invProjView[14] = m32
            invProjView[15] = m33
        }

        @JvmStatic
        fun transformRect(tmpMat: FloatArray, target: FloatRect) {
            // Mapping all four corners and taking their min and max gives the axis-aligned bounds,
            // so under a rotation the box is larger than the mapped shape.
            val tl = transformPoint(tmpMat, OffsetPacking.pack(target.left, target.top))
            val bl = transformPoint(tmpMat, OffsetPacking.pack(target.left, target.bottom))
            val tr = transformPoint(tmpMat, OffsetPacking.pack(target.right, target.top))
            val br = transformPoint(tmpMat, OffsetPacking.pack(target.right, target.bottom))

            target.left = min(min(OffsetBits.x(tl), OffsetBits.x(bl)), min(OffsetBits.x(tr), OffsetBits.x(br)))
            target.top = min(min(OffsetBits.y(tl), OffsetBits.y(bl)), min(OffsetBits.y(tr), OffsetBits.y(br)))
            target.right = max(max(OffsetBits.x(tl), OffsetBits.x(bl)), max(OffsetBits.x(tr), OffsetBits.x(br)))
            target.bottom = max(max(OffsetBits.y(tl), OffsetBits.y(bl)), max(OffsetBits.y(tr), OffsetBits.y(br)))
        }

        @JvmStatic
        fun transformPoint(tmpMat: FloatArray, target: Long): Long {
            val x = OffsetBits.x(target)
            val y = OffsetBits.y(target)

            // Perspective divide; a degenerate w yields 0 instead of infinity or NaN
            var invW = 1 / (tmpMat[7] * y + tmpMat[3] * x + tmpMat[15])
            if (invW.isInfinite() || invW.isNaN()) {
                invW = 0f
            }

            // With identity translated by (2, 3), the point (1, 1) gives w=1, x'=1+2=3 and
            // y'=1+3=4.
            val mappedX = (tmpMat[4] * y + tmpMat[0] * x + tmpMat[12]) * invW
            return OffsetPacking.pack(mappedX, (tmpMat[5] * y + tmpMat[1] * x + tmpMat[13]) * invW)
        }
    }

    override fun equals(other: Any?) = other is Matrix4 && values == other.values

    override fun hashCode(): Int {
        return values.contentHashCode()
    }

    /**
     * Prints four lines of four values in storage order, so the last line holds indices 12 to 15,
     * which translate writes.
     */
    override fun toString(): String {
        val values = this.values
        return MarginText.trimMargin("""
            |${values[0]} ${values[1]} ${values[2]} ${values[3]}|
            |${values[4]} ${values[5]} ${values[6]} ${values[7]}|
            |${values[8]} ${values[9]} ${values[10]} ${values[11]}|
            |${values[12]} ${values[13]} ${values[14]} ${values[15]}|
        """)
    }
}
