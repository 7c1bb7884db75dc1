/*
 * Empty marker interface that extends AreaEvent and adds no members.
 */
package unnamed;

public interface Marker4 extends AreaEvent {
}
