package unnamed;

/**
 * Marks a resolver of fonts.
 */
public interface FontResolver {
}
