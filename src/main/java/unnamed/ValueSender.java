/*
 * Sender interface that adds close and offer to a send that takes a callback.
 */
package unnamed;

public interface ValueSender extends ValueCollector, ScopedProducer {
    @Override
    Object send(Object obj, ResumeCallback resumeCallback);

    void close();

    boolean offer(Object obj);
}
