/*
 * Declares an abstract class with no fields or methods, so it adds only a type.
 */
package unnamed;

public abstract class AbstractMarker {
}
