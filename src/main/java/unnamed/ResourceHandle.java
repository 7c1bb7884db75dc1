package unnamed;

/**
 * A resource source with the options it is opened with.
 */
public final class ResourceHandle {
    public final ResourceSource source;
    public final ResourceOptions options;

    public ResourceHandle(ResourceSource source, ResourceOptions options) {
        this.source = source;
        this.options = options;
    }
}
