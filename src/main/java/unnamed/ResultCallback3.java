/*
 * Callback that receives a single result as a plain Object.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(Object result);

}
