/*
 * Class with no fields or methods, holding no state at all.
 */
package unnamed;

public final class EmptyHolder2 {
}
