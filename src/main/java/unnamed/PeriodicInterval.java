/*
 * DateRangeFilter subtype with no behaviour of its own: its constructor passes every argument
 * straight to the superclass.
 */
package unnamed;

import java.time.Period;

public final class PeriodicInterval
extends DateRangeFilter {
    public PeriodicInterval(String name, Period period, AgeRanges ageRanges, Endpoint endpoint, int type) {
        super(name, period, ageRanges, endpoint, type);
    }
}
