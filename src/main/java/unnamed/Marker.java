package unnamed;

/**
 * A mark set on a draft.
 */
public interface Marker {
    /** The first mark set on a draft. */
    Marker FIRST = new Marker() { };
}
