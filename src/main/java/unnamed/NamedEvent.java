package unnamed;

/**
 * An analytics event logged under a name with a value.
 */
public interface NamedEvent {
    String getValue();

    String getName();
}
