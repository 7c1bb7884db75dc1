package unnamed;

/**
 * Options of a resource handle.
 */
public final class ResourceOptions {
    public static final ResourceOptions DEFAULT = new ResourceOptions();
}
