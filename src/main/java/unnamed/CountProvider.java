/*
 * Single-method contract for anything that reports an integer count.
 */
package unnamed;

public interface CountProvider {
    public int count();
}
