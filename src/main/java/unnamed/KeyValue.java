/*
 * Copies an entry's key and value into a fixed pair at construction; only the value has a getter.
 */
package unnamed;

public final class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(final Entry entry) {
        this.key = entry.key;
        this.value = entry.value;
    }

    public final String getValue() {
        return this.value;
    }
}
