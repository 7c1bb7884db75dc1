package unnamed;

/**
 * The configuration a ProtoKeyDispatcher may be built from; it is not read.
 */
public final class ProtoConfig {
}
