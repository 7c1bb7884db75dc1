/*
 * A LinkedHashMap that can be frozen: clear, put, putAll and remove check the mutable flag first
 * and throw UnsupportedOperationException once it is false. put and putAll reject null keys and
 * values. equals and hashCode compare byte-array values by content. EMPTY_FROZEN is a shared empty
 * instance that cannot be changed, and mutableCopy gives an editable copy of this map.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableMap extends LinkedHashMap {
    /**
     * The no-argument constructor sets this to true. The copying constructor leaves it at the
     * default false, so a map built that way starts frozen.
     */
    public boolean mutable;

    static {
        FreezableMap freezableMap = new FreezableMap();
        freezableMap.mutable = false;
        EMPTY_FROZEN = freezableMap;
    }

    public FreezableMap() {
        this.mutable = true;
    }

    /**
     * Byte arrays hash by content. The hash starts from the length and then applies s = s*31 +
     * each byte, so {1, 2} gives 2, then 63, then 1955. A result of 0 becomes 1. A null argument
     * fails on hashCode.
     */
    public static int hashCodeOf(Object o) {
        int s;
        if (o instanceof byte[]) {
            byte[] bytes = (byte[]) o;
            Charset charset = Charsets2.CHARSET;
            int length = bytes.length;
            s = length;
            for (int i2 = 0; i2 < length; i2++) {
                s = (s * 31) + bytes[i2];
            }
            if (s == 0) {
                return 1;
            }
        } else if (o instanceof UnmodifiableMarker) {
            throw new UnsupportedOperationException();
        } else {
            s = o.hashCode();
        }
        return s;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    public final FreezableMap mutableCopy() {
        // An empty source yields a new map instead of a copy.
        if (isEmpty()) {
            return new FreezableMap();
        }
        FreezableMap copy = new FreezableMap(this);
        copy.mutable = true;
        return copy;
    }

    @Override
    public final Set entrySet() {
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object other = map.get(entry.getKey());
            // Byte arrays match by content only when both sides are arrays; otherwise plain equals
            // decides.
            boolean same = value instanceof byte[] && other instanceof byte[]
                    ? Arrays.equals((byte[]) value, (byte[]) other) : value.equals(other);
            if (!same) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator<Map.Entry> it = entrySet().iterator();
        int i2 = 0;
        while (it.hasNext()) {
            Map.Entry next = it.next();
            int keyHash = hashCodeOf(next.getKey());
            // Sums key-hash XOR value-hash over the entries, so the total does not depend on
            // iteration order.
            i2 += hashCodeOf(next.getValue()) ^ keyHash;
        }
        return i2;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        Charset charset = Charsets2.CHARSET;
        // getClass throws NullPointerException on a null key or value before anything is stored.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        for (Object key : map.keySet()) {
            Charset charset = Charsets2.CHARSET;
            // Every key and value is checked for null before any entry is copied, so a map holding
            // a null leaves this one unchanged.
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    public FreezableMap(Map map) {
        super(map);
    }

    public static final FreezableMap EMPTY_FROZEN;
}
