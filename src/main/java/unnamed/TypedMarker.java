/*
 * A marker interface that extends Task2 and adds no members.
 */
package unnamed;

public interface TypedMarker extends Task2 {
}
