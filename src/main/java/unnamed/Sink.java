package unnamed;

/**
 * Receives the stages of an event.
 */
public interface Sink {
    void onEvent(Event event);

    void onStart(Event event);

    void onFinish(Event event);

    void onCancel();

    void onDone();
}
