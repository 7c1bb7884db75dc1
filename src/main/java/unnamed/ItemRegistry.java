package unnamed;

/** A registry of the selectable items of one selection container (PlaybackController keeps them). */
public interface ItemRegistry {
}
