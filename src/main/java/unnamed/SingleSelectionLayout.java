/*
 * Selection layout for a selection that covers exactly one selectable. Every first, last, end and
 * current info accessor returns the same SelectableInfo, getSelectableCount is 1 and observe does
 * nothing. hasChangedFrom decides whether another layout differs from this one. toSelectionMap
 * checks that a selection's crossed flag agrees with its offsets, then keys the selection by the
 * selectable's id.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SingleSelectionLayout implements TextSelectionLayout {
    public final boolean isStartHandle;
    public final int index;
    /**
     * Returned by getLineCount; this class only stores it.
     */
    public final int slot;
    /**
     * While this is null, hasChangedFrom reports a change for every other layout.
     */
    public final TextSelection crossedRange;
    public final SelectableInfo info;

    public SingleSelectionLayout(boolean isStartHandle, int index, int slot, TextSelection crossedRange, SelectableInfo info) {
        this.isStartHandle = isStartHandle;
        this.index = index;
        this.slot = slot;
        this.crossedRange = crossedRange;
        this.info = info;
    }

    @Override // unnamed.TextSelectionLayout
    public final boolean isStart() {
        return this.isStartHandle;
    }

    @Override // unnamed.TextSelectionLayout
    public final SelectableInfo getFirstInfo() {
        return this.info;
    }

    @Override // unnamed.TextSelectionLayout
    public final TextSelection getSelectionRange() {
        return this.crossedRange;
    }

    @Override // unnamed.TextSelectionLayout
    public final SelectableInfo getLastInfo() {
        return this.info;
    }

    @Override // unnamed.TextSelectionLayout
    public final void observe(Function1 function1) {
    }

    @Override // unnamed.TextSelectionLayout
    public final SelectableInfo getEndInfo() {
        return this.info;
    }

    @Override // unnamed.TextSelectionLayout
    public final int getIndex() {
        return this.index;
    }

    @Override // unnamed.TextSelectionLayout
    public final boolean hasChangedFrom(TextSelectionLayout other) {
        // Returns false only when this range is set, other is also a SingleSelectionLayout for the
        // same handle, and both infos have equal selectableId, startOffset and endOffset. A null
        // other, a different layout type or any mismatch counts as changed.
        if (this.crossedRange != null && other != null && (other instanceof SingleSelectionLayout)) {
            SingleSelectionLayout singleSelectionLayout = (SingleSelectionLayout) other;
            if (this.isStartHandle == singleSelectionLayout.isStartHandle) {
                SelectableInfo currentInfo = this.info;
                SelectableInfo otherInfo = singleSelectionLayout.info;
                if (currentInfo.selectableId == otherInfo.selectableId && currentInfo.startOffset == otherInfo.startOffset && currentInfo.endOffset == otherInfo.endOffset) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override // unnamed.TextSelectionLayout
    public final Map toSelectionMap(TextSelection selection) {
        Pair pair;
        boolean handlesCrossed = selection.handlesCrossed;
        SelectionAnchor end = selection.end;
        SelectionAnchor start = selection.start;
        // Crossed selections need start >= end and uncrossed ones need start <= end, so equal
        // offsets pass either way. For example, start 5 with end 2 is accepted only when
        // handlesCrossed is true; otherwise IllegalStateException is thrown.
        if ((handlesCrossed && start.offset >= end.offset) || (!handlesCrossed && start.offset <= end.offset)) {
            Long l = this.info.selectableId;
            pair = new Pair(l, selection);
        } else {
            throw new IllegalStateException(("unexpectedly miss-crossed selection: " + selection).toString());
        }
        // The map holds a single entry, from this selectable's id to the given selection.
        return SingletonMaps.of(pair);
    }

    @Override // unnamed.TextSelectionLayout
    public final int getLineCount() {
        return this.slot;
    }

    @Override // unnamed.TextSelectionLayout
    public final SelectableInfo getInfo() {
        return this.info;
    }

    @Override // unnamed.TextSelectionLayout
    public final int getOffset() {
        // The offset reported is the info's crossStatus value, the same value toString prints by
        // name.
        return this.info.crossStatus();
    }

    @Override // unnamed.TextSelectionLayout
    public final int getSelectableCount() {
        return 1;
    }

    @Override
    public final String toString() {
        boolean isStartHandle = this.isStartHandle;
        SelectableInfo selectableInfo = this.info;
        return "SingleSelectionLayout(isStartHandle=" + isStartHandle + ", crossed=" + StringUtils2.crossStatusName(selectableInfo.crossStatus()) + ", info=\n\t" + selectableInfo + ')';
    }
}
