/*
 * Adapts a Runnable to Callable: call runs it and returns null. Both kind branches do the same
 * thing, so kind does not affect the result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final int kind;
    public final Runnable runnable;

    public RunnableCallable(Runnable r, int i) {
        this.kind = i;
        this.runnable = r;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                this.runnable.run();
                return null;
            default:
                this.runnable.run();
                return null;
        }
    }
}
