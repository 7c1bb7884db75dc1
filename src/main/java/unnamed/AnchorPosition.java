/*
 * Lists three anchor positions as enum constants, with an empty implicit-private constructor.
 */
package unnamed;

public enum AnchorPosition {
    TopLeft,
    TopRight,
    TopMiddle;

    AnchorPosition() {
    }
}
