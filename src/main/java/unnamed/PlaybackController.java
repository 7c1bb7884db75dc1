/*
 * Registry of Selectable items keyed by id. items keeps registration order until the first
 * sortedItems call sorts it, entriesById records which ids are present, and stateHolder exposes a
 * snapshot map that starts empty. Each optional callback runs only when it is set. notifyUpdate
 * asks predicate for a decision and treats a missing predicate as approval. remove calls onRemoved
 * after dropping an item. nextId starts counting from baseId.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;
import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class PlaybackController implements ItemRegistry {
    public static final UrgentInfoBinding DEFAULT_SPEC;
    public final ArrayList items = new ArrayList<>();
    public final LinkedHashMap entriesById = new LinkedHashMap<>();
    public final MutableState stateHolder;
    public final AtomicLong nextId;
    public Function1 onAdded;
    public Function4 layoutFn;
    public Function6 predicate;
    public Function2 onMeasure;
    public Function0 onEnd;
    public Function1 onUpdate;
    public Function1 onRemoved;
    public boolean initialized;

    static {
        StateSaveFunction save = StateSaveFunction.SAVE;
        SwitchFunction function = SwitchFunction.FUNC_16;
        UrgentInfoBinding binding = BindingDefaults.DEFAULT;
        DEFAULT_SPEC = new UrgentInfoBinding(7, save, function, false);
    }

    public PlaybackController(long baseId) {
        this.nextId = new AtomicLong(baseId);
        // Structural equality means that storing an equal map does not count as a state change.
        this.stateHolder = SnapshotStateKt.mutableStateOf(MapsKt.emptyMap(), SnapshotStateKt.structuralEqualityPolicy());
    }

    public final Map getStateMap() {
        return (Map) stateHolder.getValue();
    }

    public final boolean notifyUpdate(LayoutCoordinates coordinates, long position, long previousPosition, SelectionAdjustment adjustment, boolean isStart) {
        Function6 predicate = this.predicate;
        // Arguments are passed in this order: isStart, coordinates, boxed position, boxed previous
        // position, false, adjustment. With no predicate the result is true.
        return predicate != null
                ? ((Boolean) predicate.invoke(Boolean.valueOf(isStart), coordinates, OffsetBoxing.boxOffset(position), OffsetBoxing.boxOffset(previousPosition), Boolean.FALSE, adjustment)).booleanValue()
                : true;
    }

    public final ArrayList sortedItems(LayoutCoordinates coordinates) {
        // the list is sorted only once, on first access
        if (!initialized) {
            // After initialized becomes true, later calls return items in its current order
            // without sorting it again.
            IndexedLambda lambda = new IndexedLambda(10, coordinates);
            CollectionsKt.sortWith(items, new ComparatorAdapter(0, lambda));
            initialized = true;
        }
        return items;
    }

    public final void remove(Selectable selectable) {
        long id = selectable.getSelectableId();
        // An unknown id returns early, so removing the same item twice does nothing the second
        // time, and onRemoved fires at most once per registration.
        if (!entriesById.containsKey(id)) {
            return;
        }
        items.remove(selectable);
        entriesById.remove(Long.valueOf(id));
        Function1 onRemoved = this.onRemoved;
        if (onRemoved != null) {
            onRemoved.invoke(id);
        }
    }
}
