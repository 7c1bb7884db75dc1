/*
 * Base for caches that keep entries in insertion order. Each subclass decides how a LookupKey
 * resolves to a value.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class KeyedCache {
    public final LinkedHashMap entries;

    public abstract Object resolve(LookupKey lookupKey);

    public KeyedCache() {
        this.entries = new LinkedHashMap();
    }
}
