/*
 * Plain mutable holder of four int edge values, all starting at zero.
 */
package unnamed;

public final class Padding2 {
    public int right;
    public int left;
    public int bottom;
    public int top;

    public Padding2() {
    }
}
