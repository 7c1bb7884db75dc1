package unnamed;

/**
 * Passes an event to a sink.
 */
public interface EventListener {
    void dispatch(Sink sink, Event event, boolean flag);
}
