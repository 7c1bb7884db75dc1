/*
 * Mutable int rectangle whose width and height are edge differences; nothing orders the edges, so
 * left 10 and right 4 give width -6.
 */
package unnamed;

public final class BoundsRect2 {
    public int left;
    public int right;
    public int top;
    public int bottom;

    public final int getHeight() {
        return this.bottom - this.top;
    }

    public final int getWidth() {
        return this.right - this.left;
    }
}
