/*
 * Wraps one HolderConfig; the shorter constructors build it from a kind, with null options when
 * none are given.
 */
package unnamed;

public final class ConfigHolder {

  public final HolderConfig config;

  public ConfigHolder(HolderConfig finalConfig) {
    this.config = finalConfig;
  }

  public ConfigHolder(int kind) {
    this(new HolderConfig(kind, null));
  }

  public ConfigHolder(int kind, Object options) {
    this(new HolderConfig(kind, options));
  }
}
