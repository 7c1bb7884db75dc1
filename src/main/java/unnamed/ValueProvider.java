package unnamed;

/**
 * Supplies a single provided value on request.
 */
public interface ValueProvider {
    ProvidedValue provide();
}
