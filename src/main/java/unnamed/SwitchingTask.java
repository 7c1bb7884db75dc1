/*
 * Task that drives a map controller's renderer by kind: kind 0 has priority 4 and starts the
 * renderer, any other kind has priority 5 and stops it.
 */
package unnamed;

public final class SwitchingTask implements Task
{
    public final int kind;
    public final MapController controller;
    
    public SwitchingTask(final MapController controller, final int kind) {
        this.kind = kind;
        this.controller = controller;
    }
    
    @Override
    public final int getPriority() {
        switch (this.kind) {
            default: {
                return 5;
            }
            case 0: {
                return 4;
            }
        }
    }
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final MapController controller = this.controller;
        switch (kind) {
            default: {
                ((MapRenderer)controller.renderer).stop();
                return;
            }
            case 0: {
                ((MapRenderer)controller.renderer).start();
                return;
            }
        }
    }
}
