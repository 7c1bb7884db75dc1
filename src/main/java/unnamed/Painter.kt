/*
 * Wraps an android Path as a Path2 and maps integer codes onto Path fill types and boolean
 * operations. addRoundRect allocates its RectF and radii array on first use and reuses them
 * afterwards, so addRoundRect calls on one instance must not overlap.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF

class Painter(val path: Path) : Path2 {
    fun reset() {
        path.reset()
    }

    private var bounds: RectF? = null
    private var radii: FloatArray? = null
    private var matrix: Matrix? = null

    fun addRoundRect(roundRect: BorderColors) {
        if (bounds == null) {
            bounds = RectF()
        }
        bounds!!.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)

        if (radii == null) {
            radii = FloatArray(8)
        }

        // Radii follow Canvas order: top-left, top-right, bottom-right, then bottom-left, each
        // given as an x value and then a y value taken from radiusX and radiusY.
        radii!![0] = radiusX(roundRect.topLeftRadius)
        radii!![1] = radiusY(roundRect.topLeftRadius)

        radii!![2] = radiusX(roundRect.topRightRadius)
        radii!![3] = radiusY(roundRect.topRightRadius)

        radii!![4] = radiusX(roundRect.bottomRightRadius)
        radii!![5] = radiusY(roundRect.bottomRightRadius)

        radii!![6] = radiusX(roundRect.bottomLeftRadius)
        radii!![7] = radiusY(roundRect.bottomLeftRadius)

        path.addRoundRect(
            bounds!!,
            radii!!,
            Path.Direction.CCW
        )
    }

    /**
     * 1 selects EVEN_ODD; 0 and every other value select WINDING.
     */
    fun setFillType(fillType: Int) {
        path.fillType =
            when (fillType) {
                1 -> Path.FillType.EVEN_ODD
                else -> Path.FillType.WINDING
            }
    }

    fun combinePaths(path1: Path2, path2: Path2, operation: Int): Boolean {
        val composeOp = operation
        // 3 and any value not listed, negatives included, give XOR.
        val mappedOp = when (composeOp) {
            0 -> {
                Path.Op.DIFFERENCE
            }

            1 -> {
                Path.Op.INTERSECT
            }

            4 -> {
                Path.Op.REVERSE_DIFFERENCE
            }

            2 -> {
                Path.Op.UNION
            }

            else -> {
                Path.Op.XOR
            }
        }

        if (path1 !is Painter) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        if (path2 !is Painter) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }

        // Path.op stores the result in this painter's own path, replacing its contents, and
        // returns false when the operation fails.
        return path.op(
            path1.path,
            path2.path,
            mappedOp
        )
    }
}
