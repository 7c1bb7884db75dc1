package unnamed;

/**
 * Makes a handle on a resource source.
 */
public interface HandleFactory {
    ResourceHandle createHandle(ResourceSource source);
}
