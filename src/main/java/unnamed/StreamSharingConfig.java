/*
 * Configuration wrapper that returns its ConfigBundle from getConfig. It also declares the option
 * key under which a List of capture types is stored for stream sharing.
 */
package unnamed;

import java.util.List;

public final class StreamSharingConfig
    implements ConfigProvider,
               ConfigSource,
               ConfigReader {

    public StreamSharingConfig(ConfigBundle config) {
        this.config = config;
    }

    public static final ConfigOption CAPTURE_TYPES_KEY = new ConfigOption(
        "camerax.core.streamSharing.captureTypes",
        List.class, null
    );

    @Override
    public final ReadableOptions getConfig() {
        return this.config;
    }

    public final ConfigBundle config;
}
