package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;

/** A lazy list's items as a provider holds them: the intervals of its content and the scope its items draw in. */
public final class IndexedCollection {
    public final LazyListIntervalContent content;
    public final LazyItemScope scope;

    public IndexedCollection(LazyListIntervalContent content, LazyItemScope scope) {
        this.content = content;
        this.scope = scope;
    }
}
