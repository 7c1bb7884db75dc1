/*
 * Shadow segment running from a pivot point to a start point. getAngle gives the segment's
 * direction in degrees, and draw paints a gradient strip along it with the colors and stops held
 * by ShadowPaint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class ShadowLine extends Shadow2 {
    public final PathPoint start;
    public final float pivotX;
    public final float pivotY;

    public ShadowLine(PathPoint start, float pivotX, float pivotY) {
        this.start = start;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    // Draws a gradient strip along the line, rotated to the line's angle around the pivot.
    @Override
    public final void draw(Matrix matrix, ShadowPaint shadowPaint, int shadowSize, Canvas canvas) {
        float endY = this.start.y;
        float pivotY = this.pivotY;
        float endX = this.start.x;
        float pivotX = this.pivotX;
        // Length is the pivot-to-start distance: pivot (0,0) and start (3,4) give hypot(4,3) = 5.
        float length = (float) Math.hypot(endY - pivotY, endX - pivotX);
        RectF rectF = new RectF(0.0f, 0.0f, length, 0.0f);
        Matrix shadowMatrix = this.transform;
        shadowMatrix.set(matrix);
        shadowMatrix.preTranslate(pivotX, pivotY);
        shadowMatrix.preRotate(getAngle());
        // These two steps turn the zero-height rect (0,0,length,0) into (0,-shadowSize,length,0),
        // a strip of height shadowSize on the negative-y side of the line in the rotated frame.
        rectF.bottom += shadowSize;
        rectF.offset(0.0f, -shadowSize);
        // The color array is static and shared through ShadowPaint, and each draw overwrites it.
        int[] colors = ShadowPaint.edgeColors;
        colors[0] = shadowPaint.startColor;
        colors[1] = shadowPaint.middleColor;
        colors[2] = shadowPaint.endColor;
        Paint paint = shadowPaint.edgePaint;
        float left = rectF.left;
        float top = rectF.top;
        float bottom = rectF.bottom;
        float[] positions = ShadowPaint.edgePositions;
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint.setShader(new LinearGradient(left, top, left, bottom, colors, positions, tileMode));
        // save and restore keep the concatenated shadow matrix from carrying over to later drawing
        // on the canvas.
        canvas.save();
        canvas.concat(shadowMatrix);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public final float getAngle() {
        PathPoint point = this.start;
        // The angle is the atan of the slope, so it lies between -90 and 90 degrees; dx 3 and dy 4
        // give about 53.13.
        return (float) Math.toDegrees(Math.atan((point.y - this.pivotY) / (point.x - this.pivotX)));
    }
}
