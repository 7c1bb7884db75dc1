package unnamed;

/**
 * Carries no members.
 */
public interface Marker {
    /** The first mark set on a draft. */
    Marker FIRST = new Marker() { };
}
