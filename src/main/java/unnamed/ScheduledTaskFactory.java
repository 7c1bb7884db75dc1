/*
 * Schedules a ChipGroupBinding2 task and returns its ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledTaskFactory {
    ScheduledFuture schedule(ChipGroupBinding2 task);
}
