/*
 * Modifier node that publishes accessibility semantics for a clickable element. It adds an
 * optional role, a labelled click action, a labelled secondary action when a secondary handler
 * exists, and a disabled marker when not enabled. It also asks for descendants' semantics to be
 * merged into its own.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LabelledActionNode extends Modifier.Node implements PointerInputNode {
    public boolean enabled;
    public Function0 onClick;
    public Function0 onSecondaryClick;
    public AccessibilityRole role;

    @Override
    public final boolean shouldMergeDescendants() {
        return true;
    }

    public String label;
    public String secondaryLabel;

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        AccessibilityRole role = this.role;
        if (role != null) {
            Style.setRole(receiver, role.value);
        }
        String label = this.label;
        // The primary click action is set every time, even when the node is disabled, and its
        // label may be null; the integer given to ClickCallback tells the two actions apart.
        receiver.set(SemanticsKeys.onClick, new AccessibilityAction(label, new ClickCallback(this, 0)));
        // The secondary action is only exposed when a handler for it is set
        if (this.onSecondaryClick != null) {
            String secondaryLabel = this.secondaryLabel;
            receiver.set(SemanticsKeys.onSecondaryClick, new AccessibilityAction(secondaryLabel, new ClickCallback(this, 1)));
        }
        // The disabled flag is added alongside the actions rather than replacing them.
        if (!this.enabled) {
            receiver.set(SemanticsFlags.disabled, Unit.INSTANCE);
        }
    }
}
