package unnamed;

/**
 * Handles an event with its arguments.
 */
public interface CallbackHandler {
    void handleEvent(EventArgs args);
}
