package unnamed;

/**
 * Carries no members.
 */
public interface Marker {
}
