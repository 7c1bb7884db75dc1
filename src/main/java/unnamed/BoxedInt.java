/*
 * Holds one mutable, nullable Integer in a public field that starts as null.
 */
package unnamed;

public final class BoxedInt {
    public Integer value;
}
