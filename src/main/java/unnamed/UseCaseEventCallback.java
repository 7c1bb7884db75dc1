/*
 * Config interface declaring one ConfigOption key whose value type is UseCaseEventListener.
 */
package unnamed;

public interface UseCaseEventCallback extends Config {
    ConfigOption KEY = new ConfigOption("camerax.core.useCaseEventCallback", UseCaseEventListener.class, null);
}
