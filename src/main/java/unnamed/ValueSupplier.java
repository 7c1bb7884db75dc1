/*
 * Interface for a source that returns an Object from get.
 */
package unnamed;

public interface ValueSupplier {
    public Object get();
}
