package unnamed;

/**
 * The configuration half of a StateHolder.
 */
public final class ConfigurationData {
}
