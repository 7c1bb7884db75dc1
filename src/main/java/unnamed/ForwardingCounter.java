/*
 * CountingSource whose size, count and asMap go to source whatever the kind; only clear depends on
 * kind. Kind 0 stores index as the owner's lookahead index, clears wrapped, and runs a dispatcher
 * over every precomposed slot entry. Any other kind stores index as the current index, clears
 * wrapped, and calls disposeFrom from there.
 */
package unnamed;

import java.util.Map;

public final class ForwardingCounter implements CountingSource {
  public final CountingSource source;
  public final LayoutState owner;
  public final int index;
  public final CountingSource wrapped;
  public final int kind;

  public ForwardingCounter(CountingSource source,LayoutState owner,int index,CountingSource wrapped, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.index = index;
    this.wrapped = wrapped;
    this.source = source;
  }

  @Override
  public int size() {
    switch (kind) { case 0: return source.size();
    default: return source.size();
    }
  }

  @Override
  public int count() {
    switch (kind) { case 0: return source.count();
    default: return source.count();
    }
  }

  @Override
  public Map asMap() {
    switch (kind) { case 0: return source.asMap();
    default: return source.asMap();  
}
  }

  @Override
  public void clear() {
    switch (kind) {
        case 0: 
            owner.lookaheadIndex = index;

            wrapped.clear();
        
            Iterable entries = (Iterable) owner.precomposedSlots.entrySet();
        
            CallbackDispatcher2 entryConsumer = new CallbackDispatcher2(25, owner);
        
            CollectionUtils.applyToEach(entries, entryConsumer);
            return;
    default: 
                owner.currentIndex = index;
                wrapped.clear();
                // Reads back the value just stored, so disposal starts at this counter's index.
                owner.disposeFrom(owner.currentIndex);
                return;
}
}
}
