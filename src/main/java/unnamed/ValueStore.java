/*
 * Contract for a store that maps String keys to Value objects.
 */
package unnamed;

public interface ValueStore {

    void put(String key, Value value);

    Value get(String key);

    boolean contains(String key);
}
