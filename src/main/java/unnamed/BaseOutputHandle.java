/*
 * Base that pairs output options with a listener. The constructor rejects null options through
 * getClass() but stores any listener, null included.
 */
package unnamed;

public abstract class BaseOutputHandle {
    public final ObservableProperty outputOptions;
    public final OutputListener listener;

    public BaseOutputHandle(final ObservableProperty outputOptions, final OutputListener listener) {
        super();
        outputOptions.getClass();
        this.outputOptions = outputOptions;
        this.listener = listener;
    }
}
