/*
 * Implements a zero-argument function whose behaviour is picked by actionId. Each id casts the
 * stored receiver to one expected type, then does one of these: reads a value from it, builds an
 * input connection, invalidates layout nodes, computes a maximum duration, advances a counter or
 * runs a callback. Both fields are fixed at construction, so one instance always performs the same
 * action on the same receiver. Results are boxed objects, with Unit for actions that only have
 * side effects.
 */
package unnamed;

import android.app.Application;
import android.view.inputmethod.BaseInputConnection;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher extends LambdaBase implements Function0 {
    /**
     * Selects the switch branch; any value outside 0 to 9, negatives included, falls through to
     * the default branch.
     */
    public final int actionId;
    /**
     * Cast to the type the chosen branch expects; a mismatched pairing fails with
     * ClassCastException when invoked.
     */
    public final Object receiver;

    @Override
    public final Object invoke() {
        switch(this.actionId) {
            case 0:
                return ((LabelHolder)this.receiver).label;
            case 1:
                return (String)((NamedValue)this.receiver).value;
            case 2:
                final SubcompositionState state = ((SubcompositionOwner)this.receiver).getState();
                final androidx.compose.ui.node.a node = state.root;
                final int size = node.o().size();
                // Slots are flagged only when the root's child count differs from the recorded
                // count; equal counts return Unit without touching anything.
                if (state.lastChildCount != size) {
                    // Every slot is flagged for forced recomposition before the root node call
                    // that follows.
                    final Iterator iterator = state.slots.entrySet().iterator();
                    while (iterator.hasNext()) {
                        ((SlotState)((Map.Entry)iterator.next()).getValue()).forceRecompose = true;
                    }
                    if (!node.z0.d) {
                        androidx.compose.ui.node.a.Q(node, false, 3);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                final TextLayoutNode textNode = (TextLayoutNode)this.receiver;
                // The stored value is cleared before the three invalidations run, and the branch
                // then reports TRUE.
                textNode.substitutionState.setValue(null);
                Lists.invalidateSemantics(textNode);
                NodeUpdates.invalidateMeasurement(textNode);
                ItemId3.invalidateDraw(textNode);
                return Boolean.TRUE;
            case 4:
                return new BaseInputConnection(((InputTarget)this.receiver).view, false);
            case 5:
                return new InputMethodWrapper(((InputSession)this.receiver).view);
            case 6:
                final AnnotatedTextLayoutNode annotatedNode = (AnnotatedTextLayoutNode)this.receiver;
                annotatedNode.cachedSemantics.setValue(null);
                Lists.invalidateSemantics(annotatedNode);
                NodeUpdates.invalidateMeasurement(annotatedNode);
                ItemId3.invalidateDraw(annotatedNode);
                return Boolean.TRUE;
            case 7:
                final ValueHolder valueHolder = (ValueHolder)this.receiver;
                final StateList animations = valueHolder.animations;
                final int size2 = animations.size();
                final int first = 0;
                // Starts at zero, so empty animation and child lists yield 0; e.g. animation
                // durations 100 and 250 with one child total of 300 give 300.
                long max = 0L;
                for (int i = 0; i < size2; ++i) {
                    max = Math.max(max, ((ChildAnimation)animations.get(i)).animation().durationNanos);
                }
                final StateList children = valueHolder.children;
                // Child totals are read from each child's stored state value rather than
                // recomputed here.
                for (int size3 = children.size(), j = first; j < size3; ++j) {
                    max = Math.max(max, ((Number)((ValueHolder)children.get(j)).totalDurationNanos.getValue()).longValue());
                }
                return max;
            case 8:
                final PageCounter counter = (PageCounter)this.receiver;
                final IntState current = counter.currentIndex;
                final int target = counter.targetIndex;
                // Increments only when the current index equals the target: target 2 with current
                // 2 becomes 3, while current 1 stays 1.
                if (target == current.getIntValue()) {
                    current.setIntValue(current.getIntValue() + 1);
                }
                return Unit.INSTANCE;
            case 9:
                ((Function0)((CallbackHolder)this.receiver).callback).invoke();
                return Unit.INSTANCE;
            default:
                final AppContextHolder holder = (AppContextHolder)this.receiver;
                // Reached for every unmatched id; the holder's application object is cast to
                // Application before use.
                ComponentDispatcher.warmUpAccessibility((Application)holder.application);
                return Unit.INSTANCE;
        }
    }

    public ActionDispatcher(int actionId, Object receiver) {
        super(0);
        this.actionId = actionId;
        this.receiver = receiver;
    }
}
