/*
 * Single-method callback that receives a TaskResult.
 */
package unnamed;

public interface ResultCallback {
   void onResult(TaskResult task);
}
