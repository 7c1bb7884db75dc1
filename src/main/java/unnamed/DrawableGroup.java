/*
 * Composite drawable node that draws a list of child nodes under one shared matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public final class DrawableGroup extends DrawableNode {

    public final List drawables;
    public final Matrix matrix;

    public DrawableGroup(ArrayList drawables, Matrix matrix) {
        super();
        this.drawables = drawables;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix parentMatrix, DrawState state, int level, Canvas canvas) {
        for (DrawableNode drawable : (List<DrawableNode>) this.drawables) {
            // Children are drawn in list order, each given this group's matrix together with the
            // caller's state, level and canvas.
            drawable.draw(this.matrix, state, level, canvas);
        }
    }
}
