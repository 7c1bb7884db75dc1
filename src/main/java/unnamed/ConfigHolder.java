package unnamed;

/**
 * Immutable holder for one config set at construction.
 */
public final class ConfigHolder {

  public final HolderConfig config;

  public ConfigHolder(HolderConfig finalConfig) {
    this.config = finalConfig;
  }
}
