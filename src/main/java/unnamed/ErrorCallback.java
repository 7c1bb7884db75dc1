/*
 * Callback that receives the Exception raised when an operation fails.
 */
package unnamed;

public interface ErrorCallback {

    void onError(Exception exception);
}
