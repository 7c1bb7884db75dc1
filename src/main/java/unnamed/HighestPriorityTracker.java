/*
 * Records, at construction, the item with the highest priority from a list of PrioritizedItem. It
 * also sets up an empty id set and counter alongside the list.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public final class HighestPriorityTracker {
    public static final TrackerSentinel sentinel = new TrackerSentinel();
    /**
     * Stays null for an empty list.
     */
    public final PrioritizedItem highestPriority;
    public final List items;
    public final SparseBooleanArray selectedIds;
    public final ArrayBackedMap counter;

    public HighestPriorityTracker(ArrayList favorites, ArrayList history) {
        // Keeps the caller's list itself, so later changes to it are visible here but do not
        // change highestPriority.
        items = favorites;
        selectedIds = new SparseBooleanArray();
        counter = new ArrayBackedMap(0);
        int size = favorites.size();
        int maxPriority = Integer.MIN_VALUE;
        PrioritizedItem best = null;
        for (int i = 0; i < size; i++) {
            PrioritizedItem item = (PrioritizedItem) favorites.get(i);
            int priority = item.priority;
            // The strict comparison means the first of several equal top priorities wins. For
            // example, priorities 3, 7, 7 pick the item at index 1. Items at Integer.MIN_VALUE can
            // never win, so a list holding only such items leaves highestPriority null.
            if (priority > maxPriority) {
                best = item;
                maxPriority = priority;
            }
        }
        highestPriority = best;
    }
}
