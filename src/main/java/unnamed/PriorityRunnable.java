/*
 * Runnable wrapper that picks how to run its task by priority.
 */
package unnamed;

import android.util.Log;

public final class PriorityRunnable
implements Runnable {
    public final int priority;
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable, int priority) {
        this.priority = priority;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Priorities 1 and 2 just run the task; any value outside 0 to 2 first resets the calling
        // thread's priority to 0, and 0 falls out of the switch to the guarded run below.
        switch (this.priority) {
            default: {
                android.os.Process.setThreadPriority(0);
                this.runnable.run();
                return;
            }
            case 2: {
                this.runnable.run();
                return;
            }
            case 1: {
                this.runnable.run();
                return;
            }
            case 0: 
        }
        try {
            this.runnable.run();
            return;
        }
        catch (Exception exception) {
            Log.isLoggable("TRuntime.".concat("Executor"), 6);
            return;
        }
    }

    @Override
    public String toString() {
        // Only priority 1 shows the wrapped task's toString; other values use Object's default
        // form.
        switch (this.priority) {
            default: {
                return super.toString();
            }
            case 1: 
        }
        return this.runnable.toString();
    }
}
