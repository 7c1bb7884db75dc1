/*
 * Merges several session configurations into one, accumulating callbacks, outputs, capture
 * requests, tags and options, then builds a combined configuration. Each addConfiguration call
 * picks the template type by rank, requires all specified frame-rate ranges to agree, and checks
 * that every capture surface seen so far is among the outputs or their linked surfaces. Any
 * conflict clears the valid flag for good, and build then throws IllegalArgumentException instead
 * of returning a result.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.util.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SessionConfigurationBuilder extends SessionConfigurationBase {
    /**
     * Rank of template types: a later position wins, so 3 beats 5 beats 1; a type missing from the
     * list has indexOf -1 and never replaces a listed one.
     */
    public static final List priorityOrder = Arrays.asList(1, 5, 3);
    public final SortOptions sortOptions = new SortOptions(4);
    /**
     * Never reset to true, so one bad merge makes every later build call throw.
     */
    public boolean valid = true;
    public boolean priorityChanged = false;

    public final void addConfiguration(SessionConfiguration sessionConfiguration) {
        SessionConfigurationInput sessionConfigurationInput = sessionConfiguration.captureInput;
        int i = sessionConfigurationInput.templateType;
        RouteSelector routeSelector = this.captureBuilder;
        // A template type of -1 means unspecified and leaves the current index untouched.
        if (i != -1) {
            this.priorityChanged = true;
            int i2 = routeSelector.index;
            Integer valueOf = Integer.valueOf(i);
            List list = priorityOrder;
            // With current 1 (rank 0) and new 3 (rank 2), 2 < 0 is false so 3 is taken; with
            // current 3 and new 5, 1 < 2 keeps 3.
            routeSelector.index = list.indexOf(valueOf) < list.indexOf(Integer.valueOf(i2)) ? i2 : i;
        }
        Range range = CameraConstants.unspecifiedRange;
        Range range2 = sessionConfigurationInput.frameRateRange;
        // Unspecified input ranges are ignored; the first specified one is adopted, and a
        // different later one, e.g. [15,30] then [30,30], marks the merge invalid.
        if (!range2.equals(range)) {
            Range range3 = (Range) routeSelector.range;
            if (range3.equals(range)) {
                routeSelector.range = range2;
            } else if (!range3.equals(range2)) {
                this.valid = false;
                MutexKt.isLoggable(3, "ValidatingBuilder");
            }
        }
        SessionConfigurationInput sessionConfigurationInput2 = sessionConfiguration.captureInput;
        EmptyTagMap emptyTagMap = sessionConfigurationInput2.tags;
        Map map = ((MetadataHolder) routeSelector.proxies).tags;
        // Tags merge only when both maps exist; putAll lets later inputs overwrite earlier values
        // for the same key.
        if (map != null) {
            Map tagValues = emptyTagMap.tags;
            if (tagValues != null) {
                map.putAll(tagValues);
            }
        }
        this.deviceStateCallbacks.addAll(sessionConfiguration.deviceStateCallbacks);
        this.sessionStateCallbacks.addAll(sessionConfiguration.sessionStateCallbacks);
        routeSelector.addAllRequests((List) sessionConfigurationInput2.requests);
        this.captureCallbacks.addAll(sessionConfiguration.captureCallbacks);
        this.errorListeners.addAll(sessionConfiguration.errorListeners);
        InputConfiguration inputConfiguration = sessionConfiguration.inputConfiguration;
        // The last non-null input configuration wins; null inputs keep the earlier one.
        if (inputConfiguration != null) {
            this.inputConfiguration = inputConfiguration;
        }
        Set set = this.outputs;
        set.addAll(sessionConfiguration.outputs);
        Set set2 = (HashSet) routeSelector.uniqueItems;
        // Surfaces accumulate across calls, so the check below covers every surface from all
        // merged inputs.
        set2.addAll(Collections.unmodifiableList(sessionConfigurationInput.surfaces));
        // Gathers each output surface plus its linked surfaces, the full set a capture surface may
        // belong to.
        ArrayList arrayList = new ArrayList();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            SurfaceSpec surfaceSpec = (SurfaceSpec) it.next();
            arrayList.add(surfaceSpec.surface);
            Iterator it2 = ((List) surfaceSpec.linkedSurfaces).iterator();
            while (it2.hasNext()) {
                arrayList.add((Surface2) it2.next());
            }
        }
        if (!arrayList.containsAll(set2)) {
            MutexKt.isLoggable(3, "ValidatingBuilder");
            this.valid = false;
        }
        routeSelector.mergeFrom(sessionConfigurationInput.options);
    }

    public final SessionConfiguration build() {
        if (this.valid) {
            // Sorting a copy leaves the outputs set untouched, so build can run again on the same
            // builder.
            ArrayList arrayList = new ArrayList(this.outputs);
            SortOptions sortOptions = this.sortOptions;
            if (sortOptions.sortEnabled) {
                Collections.sort(arrayList, new PriorityComparator(1, sortOptions));
            }
            return new SessionConfiguration(arrayList, new ArrayList(this.deviceStateCallbacks), new ArrayList(this.sessionStateCallbacks), new ArrayList(this.captureCallbacks), new ArrayList(this.errorListeners), this.captureBuilder.build(), this.inputConfiguration);
        }
        throw new IllegalArgumentException("Unsupported session configuration combination");
    }
}
