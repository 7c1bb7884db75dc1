/*
 * Config source exposing the option key under which an IO executor is stored.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorHolder extends ConfigSource {

    ConfigOption IO_EXECUTOR = new ConfigOption("camerax.core.io.ioExecutor", Executor.class, null);
}
