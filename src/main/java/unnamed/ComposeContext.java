/*
 * Acts as the CompositionParent for compositions nested under one Composer. It forwards the
 * coroutine context, snapshot observation, read recording and registration to that Composer's
 * parentContext. Locally it keeps the Composers added through addPendingScope and the sets passed
 * to recordInvalidation. applyPendingScopes and removePendingScope remove each pending Composer's
 * slotTable from those sets. incrementUsage and decrementUsage adjust the parent's
 * childrenComposing count, so each increment needs a matching decrement.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ComposeContext extends CompositionParent {
    public final Composer parent;
    public final int key;
    public final boolean isReusable;
    public final boolean isCacheable;
    /**
     * Stays null until the first recordInvalidation creates it, and both removal paths skip the
     * null case.
     */
    public HashSet invalidatedSets;
    /**
     * Keeps insertion order and holds no duplicates, so adding the same Composer twice keeps one
     * entry.
     */
    public final LinkedHashSet pendingScopes = new LinkedHashSet();
    /**
     * Starts as PersistentLocals.EMPTY and is read back through getCurrentValue.
     */
    public final StateCell currentValue = Flow2.createState(PersistentLocals.EMPTY, ComponentDispatcher.DEFAULT);

    public ComposeContext(Composer composer, int key, boolean reusable, boolean cacheable, ObserverHolder observers) {
        this.parent = composer;
        this.key = key;
        this.isReusable = reusable;
        this.isCacheable = cacheable;
    }

    @Override // unnamed.CompositionParent
    public final void addPendingScope(Composer composer) {
        this.pendingScopes.add(composer);
    }

    /**
     * Removes each pending Composer's slotTable from every recorded invalidation set, then empties
     * the pending set. If no invalidation sets were recorded, the pending set is still cleared.
     */
    public final void applyPendingScopes() {
        LinkedHashSet linkedHashSet = this.pendingScopes;
        if (!linkedHashSet.isEmpty()) {
            HashSet hashSet = this.invalidatedSets;
            if (hashSet != null) {
                Iterator it = linkedHashSet.iterator();
                while (it.hasNext()) {
                    Composer composer = (Composer) it.next();
                    Iterator it2 = hashSet.iterator();
                    while (it2.hasNext()) {
                        ((Set) it2.next()).remove(composer.slotTable);
                    }
                }
            }
            linkedHashSet.clear();
        }
    }

    @Override // unnamed.CompositionParent
    public final void decrementUsage() {
        this.parent.childrenComposing--;
    }

    @Override // unnamed.CompositionParent
    public final LocalMap getCurrentValue() {
        return (LocalMap) this.currentValue.getValue();
    }

    @Override // unnamed.CompositionParent
    public final int getCompoundKeyHash() {
        return this.key;
    }

    @Override // unnamed.CompositionParent
    public final CoroutineContext getContext() {
        // Delegates to the parent's parentContext, so nested compositions share their parent's
        // coroutine context.
        return this.parent.parentContext.getContext();
    }

    @Override // unnamed.CompositionParent
    public final boolean isObservable() {
        return this.isReusable;
    }

    @Override // unnamed.CompositionParent
    public final boolean isRecomposing() {
        return this.isCacheable;
    }

    @Override // unnamed.CompositionParent
    public final ReadObserver getSnapshotObserver(ObserverScope scope) {
        return this.parent.parentContext.getSnapshotObserver(scope);
    }

    @Override // unnamed.CompositionParent
    public final void incrementUsage() {
        this.parent.childrenComposing++;
    }

    @Override // unnamed.CompositionParent
    public final void recordInvalidation(Set set) {
        HashSet hashSet = this.invalidatedSets;
        if (hashSet == null) {
            hashSet = new HashSet();
            this.invalidatedSets = hashSet;
        }
        hashSet.add(set);
    }

    @Override // unnamed.CompositionParent
    public final void recordReadOf(CompositionHandle composition) {
        Composer composer = this.parent;
        composer.parentContext.recordReadOf(composer.composition);
        composer.parentContext.recordReadOf(composition);
    }

    @Override // unnamed.CompositionParent
    public final void registerComposition(CompositionHandle composition, Function2 content) {
        this.parent.parentContext.registerComposition(composition, content);
    }

    @Override // unnamed.CompositionParent
    public final void removePendingScope(Composer composer) {
        HashSet hashSet = this.invalidatedSets;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                ((Set) it.next()).remove(composer.slotTable);
            }
        }
        MapViews.asMutable(this.pendingScopes).remove(composer);
    }

    @Override // unnamed.CompositionParent
    public final void removeReadOf(CompositionHandle composition) {
        this.parent.parentContext.removeReadOf(composition);
    }

    @Override // unnamed.CompositionParent
    public final void unregisterComposition(CompositionHandle composition) {
        this.parent.parentContext.unregisterComposition(composition);
    }
}
