/*
 * Byte source with a readiness check, suspending reads at a given position, skipping, and an
 * input-state modifier.
 */
package unnamed;

public interface StreamSource2 {

    boolean isReady();

    Object readBuffer(long position, ReadBuffer buffer, ResumeCallback continuation);

    long skipBytes(long offset, int count, SkipRequest request);

    Modifier getInputState();
}
