package unnamed;

/**
 * What a ConfigHolder holds: the kind of holder it was made as and, where the kind has one, its
 * options (a camera use case's options for kind 16).
 */
public final class HolderConfig {

  public final int kind;
  public final Object options;

  public HolderConfig(int kind, Object options) {
    this.kind = kind;
    this.options = options;
  }
}
