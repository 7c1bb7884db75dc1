/*
 * Writes measurement messages to the Android log under the tag FA, with one channel each for
 * warning and verbose.
 */
package unnamed;

import android.util.Log;

/** The log channels of the measurement service, by priority. */
public final class MeasurementLogger {

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            // Each channel writes at the priority it was built with.
            Log.println(priority, "FA", message);
        }
    }

    public final Channel warnLog = new Channel(Log.WARN);
    public final Channel verboseLog = new Channel(Log.VERBOSE);
}
