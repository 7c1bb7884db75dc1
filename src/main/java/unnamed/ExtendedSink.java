/*
 * Marker interface that adds no members to Iterator2.
 */
package unnamed;

public interface ExtendedSink extends Iterator2 {
}
