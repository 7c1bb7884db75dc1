/*
 * Describes a frame by its nanosecond timestamp, its origin and an alpha value.
 */
package unnamed;

public interface FrameTiming {

    long getTimestampNanos();

    FrameOrigin getOrigin();

    float getAlpha();
}
