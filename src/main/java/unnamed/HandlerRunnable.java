/*
 * Runs one of two actions on a WorkTarget, chosen by kind.
 */
package unnamed;

public final class HandlerRunnable implements Runnable {
    public final int kind;
    public final WorkTarget target;

    public HandlerRunnable(WorkTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // Kind 0 does no work on the target; the call only throws if target is null.
                target.getClass();
                return;
            }
            default -> {
                // Every kind other than 0 calls perform.
                target.perform();
                return;
            }
        }
    }
}
