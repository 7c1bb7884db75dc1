/*
 * Immutable start and end times with an inclusive flag. No ordering between start and end is
 * enforced.
 */
package unnamed;

public final class TimeRange {

    public final long endTime;
    public final boolean inclusive;
    public final long startTime;

    public TimeRange(final long startTime, final long endTime, final boolean inclusive) {
        super();
        this.startTime = startTime;
        this.endTime = endTime;
        this.inclusive = inclusive;
    }

}
